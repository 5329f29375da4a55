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
}
