// Stand-in for the UI toolkit's layout-node constructor and property setters.
package unnamed;

public final class UiNodeSetters {
    public static final NodeFactory CONSTRUCTOR = UiNode::new;
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> node.measurePolicy = value;
    public static final NodeSetter SET_LOCAL_MAP = (node, value) -> node.locals = (LocalMap) value;
    /**
     * Only stores the modifier; the toolkit's setter also rebuilds the node's modifier chain.
     */
    public static final NodeSetter SET_MODIFIER = (node, value) -> node.modifier = (UiModifier) value;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = (node, value) -> node.compositeKeyHash = (Integer) value;

    private UiNodeSetters() {
    }
}
