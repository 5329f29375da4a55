// Stand-in for UI toolkit helpers.
package unnamed;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** The next character boundary after offset. */
    public static int findFollowingBreak(String text, int offset) {
        java.text.BreakIterator breaks = java.text.BreakIterator.getCharacterInstance();
        breaks.setText(text);
        return breaks.following(offset);
    }

    /** The character boundary before offset. */
    public static int findPrecedingBreak(String text, int offset) {
        java.text.BreakIterator breaks = java.text.BreakIterator.getCharacterInstance();
        breaks.setText(text);
        return breaks.preceding(offset);
    }

    /** The modifier as the node keeps it (the stand-in's modifiers need no composition of their own). */
    public static UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        return modifier;
    }
}
