package nl.marcel.peakping;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.Unit;

import unnamed.ContentLambda;
import unnamed.LocationListState;
import unnamed.LocationTracker;
import unnamed.ServiceActions;
import unnamed.UnitSystem;

/** A small window over other apps that shows the current altitude and follows each new fix. */
public class FloatingWindowService extends Service {
    public static boolean isRunning;

    private SharedPreferences prefs;
    private WindowManager windowManager;
    private TextView altitudeView;
    private boolean acquired;
    private final ContentLambda onState = state -> {
        show((LocationListState) state);
        return Unit.INSTANCE;
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        LocationTracker.init(this);
        acquired = LocationTracker.acquire();
        altitudeView = new TextView(this);
        altitudeView.setTextColor(0xFFFFFFFF);
        altitudeView.setBackgroundColor(0xCC1A2A3A);
        altitudeView.setTextSize(16f);
        altitudeView.setPadding(24, 12, 24, 12);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = getSystemService(WindowManager.class);
        windowManager.addView(altitudeView, params);
        show((LocationListState) LocationTracker.locationState.getValue());
        LocationTracker.locationState.addListener(onState);
    }

    /** The app's preferences, read once (the units the window shows). */
    public SharedPreferences preferences() {
        if (prefs == null) {
            ServiceActions lazyPrefs = new ServiceActions(0);
            lazyPrefs.target = this;
            prefs = (SharedPreferences) lazyPrefs.run();
        }
        return prefs;
    }

    private void show(LocationListState state) {
        if (!state.hasLocation) {
            altitudeView.setText("--");
            return;
        }
        boolean metric = preferences().getString("units", UnitSystem.METRIC.name()).equals(UnitSystem.METRIC.name());
        altitudeView.setText(metric ? (int) state.altitude + " m" : (int) (state.altitude * 3.28084d) + " ft");
    }

    @Override
    public void onDestroy() {
        LocationTracker.locationState.removeListener(onState);
        windowManager.removeView(altitudeView);
        if (acquired) LocationTracker.release();
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
