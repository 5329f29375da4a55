package unnamed;

import kotlin.Unit;

import java.util.List;

/**
 * The saved-locations list: every entry except the one pending deletion, each a row in the units
 * and colours with a divider below. Edit puts the entry in the rename state; delete makes it
 * pending (PendingDeleteAction), committing an earlier pending one through onDelete.
 */
public final class SavedLocationsList implements ContentLambda {
    public List locations;
    public MutableState pendingState;
    public UnitSystem units;
    public ColorScheme colors;
    public ContentLambda onDelete;
    public MutableState renameState;

    @Override
    public Object invoke(Object scope) {
        LazyItems items = (LazyItems) scope;
        Object pending = pendingState.getValue();
        for (Object item : locations) {
            LocationEntry entry = (LocationEntry) item;
            if (entry == pending) {
                continue;
            }
            ActionLambda onRename = () -> {
                renameState.setValue(entry);
                return Unit.INSTANCE;
            };
            PendingDeleteAction deleteAction = new PendingDeleteAction();
            deleteAction.newValue = entry;
            deleteAction.state = pendingState;
            deleteAction.callback = onDelete;
            items.item((composer, changed) -> {
                LocationScreens.showLocationRow(entry, units, colors, onRename, deleteAction::run, (Composer) composer, 0);
                DividerComposables.divider(null, 0f, ColorUtils.copyWithAlpha(BrandColors.accent, 0.12f), (Composer) composer, 384, 3);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
