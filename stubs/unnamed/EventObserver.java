// Stand-in for the UI toolkit's semantics modifier node: it adds its properties to a config.
package unnamed;

public interface EventObserver extends MergingSemanticsNode {
    void onEvent(SemanticsConfig config);
}
