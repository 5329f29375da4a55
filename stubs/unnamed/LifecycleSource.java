// Stand-in for the lifecycle library's lifecycle owner: an Activity's lifecycle as events, fed by its lifecycle callbacks.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Starts as created (it is made in or after the Activity's onCreate). An observer added later is
 * first brought up to the current state (ON_CREATE, then ON_START and ON_RESUME as reached); an
 * event that does not change the state is dropped.
 */
public class LifecycleSource implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleEvent[] UP = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};

    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    /** 1 created, 2 started, 3 resumed, 0 destroyed. */
    private int state = 1;

    public LifecycleSource(Activity activity) {
        activity.registerActivityLifecycleCallbacks(this);
    }

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        for (int i = 0; i < state; i++) {
            observer.onStateChanged(this, UP[i]);
        }
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleEvent(LifecycleEvent event) {
        int next = event == LifecycleEvent.ON_CREATE || event == LifecycleEvent.ON_STOP ? 1
                : event == LifecycleEvent.ON_START || event == LifecycleEvent.ON_PAUSE ? 2
                : event == LifecycleEvent.ON_RESUME ? 3 : 0;
        if (next == state) return;
        state = next;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(this, event);
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        handleEvent(LifecycleEvent.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        handleEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        handleEvent(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        handleEvent(LifecycleEvent.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
