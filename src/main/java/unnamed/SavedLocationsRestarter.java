/*
 * Holds every argument of the saved-locations screen: the list, the current location snapshot, the
 * units, the colours and its six callbacks. The composer can then re-run
 * LocationScreens.showSavedLocations with them and changed flags built from 1.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

/** Restarts LocationScreens.showSavedLocations with its stored arguments. */
public final class SavedLocationsRestarter implements EffectBlock {
    public List locations;
    public LocationListState state;
    public UnitSystem units;
    public ColorScheme colors;
    public ContentLambda onSave;
    public EffectBlock onRename;
    public ContentLambda onDelete;
    public ActionLambda onShare;
    public ContentLambda onImport;
    public ActionLambda onBack;

    @Override
    public Object invoke(Object composer, Object changed) {
        LocationScreens.showSavedLocations(locations, state, units, colors, onSave, onRename, onDelete, onShare, onImport, onBack,
                (Composer) composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
