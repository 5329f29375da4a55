package unnamed;

/**
 * The state the start's root composition holds: the selected bottom-bar tab and the bottom-bar
 * labels setting.
 */
public final class AppState {
    public static final String[] TABS = {"Saved", "Map", "Settings"};

    public final MutableState selectedTab = StateHelpers.createMutableState(0, null);
    public final MutableState showLabels = StateHelpers.createMutableState(true, null);
}
