// Stand-in for the UI toolkit's text field value under its LocationScreens name (TextFieldState); the mask defaults the composition range.
package unnamed;

public class i61 extends TextFieldState {
    public i61(String text, long selection, int defaults) {
        super(text, selection);
    }
}
