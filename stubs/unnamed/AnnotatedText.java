// Stand-in for the UI toolkit's annotated string: plain text only.
package unnamed;

public class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
