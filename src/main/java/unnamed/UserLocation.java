package unnamed;

/** Where the map shows the user: the current fix and its accuracy in metres. */
public class UserLocation {
    public double latitude;
    public double longitude;
    public double accuracy;
}
