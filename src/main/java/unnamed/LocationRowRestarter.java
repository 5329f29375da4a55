/*
 * Holds one location row's arguments so that the composer can re-run
 * LocationScreens.showLocationRow with them, passing changed flags built from 1.
 */
package unnamed;

import kotlin.Unit;

/** Restarts LocationScreens.showLocationRow with its stored arguments. */
public final class LocationRowRestarter implements EffectBlock {
    public LocationEntry entry;
    public ColorScheme colors;
    public ActionLambda onRename;
    public UnitSystem units;
    public ActionLambda onDelete;

    @Override
    public Object invoke(Object composer, Object changed) {
        LocationScreens.showLocationRow(entry, units, colors, onRename, onDelete, (Composer) composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
