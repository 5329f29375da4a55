package unnamed;

import kotlin.Unit;

import java.util.List;

/**
 * The saved-locations list: every entry of d except the one pending deletion in e, each a row in
 * the units f and colours g with a divider below. Edit puts the entry in the rename state i;
 * delete makes it pending (ResetDateAction), committing an earlier pending one through h.
 */
public final class du0 implements ContentLambda {
    public List d;
    public MutableState e;
    public UnitSystem f;
    public ColorScheme g;
    public ContentLambda h;
    public MutableState i;

    @Override
    public Object invoke(Object scope) {
        LazyItems items = (LazyItems) scope;
        Object pending = e.getValue();
        for (Object item : d) {
            LocationEntry entry = (LocationEntry) item;
            if (entry == pending) {
                continue;
            }
            ActionLambda onRename = () -> {
                i.setValue(entry);
                return Unit.INSTANCE;
            };
            ResetDateAction onDelete = new ResetDateAction();
            onDelete.newValue = entry;
            onDelete.state = e;
            onDelete.callback = h;
            items.item((composer, changed) -> {
                LocationScreens.showLocationRow(entry, f, g, onRename, onDelete::run, (Composer) composer, 0);
                DividerComposables.divider(null, 0f, ColorUtils.copyWithAlpha(BrandColors.accent, 0.12f), (Composer) composer, 384, 3);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
