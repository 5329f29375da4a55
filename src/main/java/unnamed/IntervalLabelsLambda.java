/*
 * Draws the interval slider's labels, one text per entry of intervals in list order, and
 * highlights the entry that is selected with the accent colour and bold weight.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/** The labels under the interval slider, one per interval; the selected one in the accent colour. */
public final class IntervalLabelsLambda implements EffectBlock {
    public List<UpdateInterval> intervals;
    public UpdateInterval selected;
    public AppPalette palette;

    @Override
    public Object invoke(Object composer, Object changed) {
        for (UpdateInterval interval : intervals) {
            // This is an identity comparison, so selected must be the very instance held in
            // intervals, or no label is highlighted.
            boolean isSelected = interval == selected;
            TextComposables.text(interval.label, null, isSelected ? BrandColors.accent : palette.secondaryText,
                    ComposeRuntimeHelpersKt.packIntToLong(11), isSelected ? FontWeight.BOLD : null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, (Composer) composer, 0, 0, isSelected ? 130962 : 130994);
        }
        return Unit.INSTANCE;
    }
}
