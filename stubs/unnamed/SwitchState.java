// Stand-in for the UI toolkit's focus properties: "checked" is whether the target can take focus.
package unnamed;

public class SwitchState {
    public boolean canFocus = true;

    public void setChecked(boolean checked) {
        canFocus = checked;
    }
}
