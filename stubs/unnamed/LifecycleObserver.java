// Stand-in for the lifecycle library's event observer.
package unnamed;

public interface LifecycleObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
