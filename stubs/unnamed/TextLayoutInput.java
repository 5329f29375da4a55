// Stand-in for the UI toolkit's text layout input: the laid-out text.
package unnamed;

public final class TextLayoutInput {
    public final AnnotatedText text;

    public TextLayoutInput(AnnotatedText text) {
        this.text = text;
    }
}
