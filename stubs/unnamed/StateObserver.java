// Stand-in for the UI toolkit's focus-properties modifier node: it edits the properties it is handed.
package unnamed;

public interface StateObserver {
    void onStateChange(SwitchState properties);
}
