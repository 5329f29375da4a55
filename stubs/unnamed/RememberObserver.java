// Stand-in for the UI toolkit's remember observer: a remembered value told when it enters and leaves the slot table.
package unnamed;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
