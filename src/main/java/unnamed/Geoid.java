package unnamed;

/** EGM96 geoid heights: how far mean sea level lies above the WGS84 ellipsoid. */
public final class Geoid {
    /**
     * 181 x 361 values in centimetres, rows from latitude +90 down to -90, columns from longitude
     * -180 to +180 (LocationTracker.init reads them from egm96_1deg.bin); null until then.
     */
    public static short[] undulations;

    private Geoid() {
    }

    /** The undulation in metres, interpolated between the four surrounding whole degrees; 0 without the grid. */
    public static double undulation(double latitude, double longitude) {
        short[] grid = undulations;
        if (grid == null) return 0.0;
        double row = 90.0 - Math.max(-90.0, Math.min(90.0, latitude));
        double column = ((longitude + 180.0) % 360.0 + 360.0) % 360.0;
        int row0 = Math.min((int) row, 179);
        int column0 = Math.min((int) column, 359);
        double rowFraction = row - row0;
        double columnFraction = column - column0;
        double top = grid[row0 * 361 + column0] * (1 - columnFraction) + grid[row0 * 361 + column0 + 1] * columnFraction;
        double bottom = grid[(row0 + 1) * 361 + column0] * (1 - columnFraction) + grid[(row0 + 1) * 361 + column0 + 1] * columnFraction;
        return (top * (1 - rowFraction) + bottom * rowFraction) / 100.0;
    }
}
