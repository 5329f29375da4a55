// Stand-in for the map library's network availability check.
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker implements NetworkAvailabilityCheck {
    public ConnectivityManager connectivityManager;
    public boolean isX86;
    public boolean hasNetworkStatePermission;

    /** Without the permission to ask, or on x86, the network counts as available. */
    @Override
    public boolean isNetworkAvailable() {
        if (!hasNetworkStatePermission || isX86) return true;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
