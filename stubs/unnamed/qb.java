// Stand-in for the UI toolkit's box alignment under its LocationScreens name (BoxAlignment).
package unnamed;

public class qb extends BoxAlignment {
    public qb(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
