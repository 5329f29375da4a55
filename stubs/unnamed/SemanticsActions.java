// Stand-in for the UI toolkit's semantics action keys.
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey ON_CLICK = new SemanticsKey("OnClick", true);
    public static final SemanticsKey GET_TEXT_LAYOUT_RESULT = new SemanticsKey("GetTextLayoutResult", true);

    private SemanticsActions() {
    }
}
