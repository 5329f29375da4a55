// Stand-in for the UI toolkit's editor value under MapUtils' name: the same value as TextFieldState.
package unnamed;

public class EditorState extends TextFieldState {
    public final AnnotatedText annotatedText = value;

    public EditorState(String text, long selection) {
        super(text, selection);
    }
}
