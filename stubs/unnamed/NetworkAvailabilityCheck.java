// Stand-in for the map library's network availability check.
package unnamed;

public interface NetworkAvailabilityCheck {
    boolean isNetworkAvailable();
}
