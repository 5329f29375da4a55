// Stand-in for the UI toolkit's text field value: the text and its selection (a packed start<<32|end range).
package unnamed;

public class TextFieldState {
    public final AnnotatedText value;
    public final long selection;

    public TextFieldState(String text, long selection) {
        this.value = new AnnotatedText(text);
        this.selection = selection;
    }
}
