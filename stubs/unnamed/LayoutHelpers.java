// Stand-in for UI toolkit helpers.
package unnamed;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static NodeCoordinator findRootCoordinates(NodeCoordinator coordinator) {
        while (coordinator.wrappedBy != null) {
            coordinator = coordinator.wrappedBy;
        }
        return coordinator;
    }

    /** Start of the paragraph (text after the last line break before offset). */
    public static int findParagraphStart(String text, int offset) {
        return offset <= 0 ? 0 : text.lastIndexOf('\n', offset - 1) + 1;
    }

    /** End of the paragraph (the next line break at or after offset, else the text end). */
    public static int findParagraphEnd(String text, int offset) {
        int end = text.indexOf('\n', offset);
        return end < 0 ? text.length() : end;
    }

    /** Sets a property of the node that the current node group created. */
    public static void setNodeProperty(Composer composer, NodeSetter setter, Object value) {
        setter.set(composer.currentNode(), value);
    }

    /** Emits a layout node with the policy and modifier, then its content (may be null), as the files do inline. */
    public static void layout(Composer composer, Object policy, UiModifier modifier, EffectBlock content) {
        int keyHash = composer.compoundKeyHash;
        LocalMap locals = composer.currentCompositionLocalMap();
        UiModifier materialized = NodeHelpers.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        setNodeProperty(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
        setNodeProperty(composer, UiNodeSetters.SET_LOCAL_MAP, locals);
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeSupport.applyCompoundKeyHash(keyHash, composer, keyHash, UiNodeSetters.SET_COMPOSITE_KEY_HASH);
        }
        setNodeProperty(composer, UiNodeSetters.SET_MODIFIER, materialized);
        if (content != null) content.invoke(composer, 0);
        composer.end(true);
    }

    /** An empty leaf that takes the modifier's size. */
    public static void spacer(Composer composer, UiModifier modifier) {
        MapUtils.EmptyLayout(composer, modifier);
    }

    /** x in the high 32 bits, y in the low (an offset). */
    public static long packOffset(float x, float y) {
        return MapUtils.packFloats(x, y);
    }
}
