package unnamed;

import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;

import kotlin.Unit;

/** The current-location card's content the place in the state, its elevation in the units and a hint to tap. */
public final class CurrentLocationContent implements EffectBlock {
    public UnitSystem units;
    public LocationListState state;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        long color = ContentColors.current(c);
        String place = state.placeName.length() == 0 ? CoordinateFormat.latitude(state.latitude) + "  " + CoordinateFormat.longitude(state.longitude) : state.placeName;
        String elevation = units == UnitSystem.METRIC ? (int) state.altitude + " m" : (int) (state.altitude * 3.28084d) + " ft";
        LayoutHelpers.layout(c, ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, c, 0),
                PaddingModifiers.padding(SizeModifiers.FILL_MAX_WIDTH, 16f), (c1, ch) -> {
                    TextComposables.text("Current location", null, ColorUtils.copyWithAlpha(color, 0.8f),
                            ComposeRuntimeHelpersKt.packIntToLong(12), null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, c, 0, 0, 0x2402);
                    TextComposables.text(place, null, color, ComposeRuntimeHelpersKt.packIntToLong(16), FontWeight.BOLD, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x2402);
                    TextComposables.text(elevation, null, color, ComposeRuntimeHelpersKt.packIntToLong(14), null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, c, 0, 0, 0x2402);
                    TextComposables.text("Tap to save this location", null, ColorUtils.copyWithAlpha(color, 0.8f),
                            ComposeRuntimeHelpersKt.packIntToLong(12), null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0x2402);
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
