package unnamed;

import android.location.GnssStatus;
import android.os.SystemClock;

/** Counts the satellites in view and those used in the fix, at most once per update interval. */
public class GnssCallback extends GnssStatus.Callback {
    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        long now = SystemClock.elapsedRealtime();
        long interval = ((UpdateInterval) LocationTracker.updateInterval.getValue()).intervalMillis;
        // lastStatus 0 means no status was taken yet.
        if (LocationTracker.lastStatus != 0 && now - LocationTracker.lastStatus < interval) return;
        LocationTracker.lastStatus = now;
        int used = 0;
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            if (status.usedInFix(i)) used++;
        }
        LocationListState next = ((LocationListState) LocationTracker.locationSource.getValue()).copy();
        next.satellitesInView = status.getSatelliteCount();
        next.satellitesUsed = used;
        LocationTracker.locationSource.updateState(null, next);
    }
}
