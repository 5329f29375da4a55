/*
 * Sets the switch to unchecked on every state change, first throwing if owner is null.
 */
package unnamed;

public final class SwitchListener extends LayoutNodeBase implements StateObserver {
    public SwitchOwner owner;

    @Override
    public final void onStateChange(SwitchState switchState) {
        owner.getClass();
        switchState.setChecked(false);
    }
}
