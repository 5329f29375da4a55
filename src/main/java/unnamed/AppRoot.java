package unnamed;

import android.app.Activity;

import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

import java.util.List;

/**
 * The root composition: the selected tab's screen above a bottom bar Saved / Map / Settings.
 */
public final class AppRoot {
    static final long SELECTED = ColorUtils.fromArgb(0xFF1565C0);
    static final long UNSELECTED = ColorUtils.fromArgb(0xFF616161);

    private AppRoot() {
    }

    public static void App(AppState state, Composer composer, int changed) {
        composer.startRestartGroup(-1402857153);
        int tab = (Integer) state.selectedTab.getValue();
        boolean showLabels = (Boolean) state.showLabels.getValue();
        AppPalette palette = (AppPalette) state.palette.getValue();
        Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // Back on another tab returns to the first; on the first it finishes.
        BackHandlers.BackHandler(false, () -> {
            if ((Integer) state.selectedTab.getValue() != 0) {
                state.selectedTab.setValue(0);
            } else {
                activity.finish();
            }
            return Unit.INSTANCE;
        }, composer, 0);
        UiModifier screenModifier = FoundationModifiers.background(SizeModifiers.FILL_MAX_SIZE, palette.background, CoreUtils.RECTANGLE_SHAPE);
        ColumnPolicy columnPolicy = ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, composer, 0);
        LayoutHelpers.layout(composer, columnPolicy, screenModifier, (screen, screenChanged) -> {
            // The selected tab's screen fills what the bar leaves. Each tab has its own group, so a
            // screen's slots stay with it. A screen is added in its case below.
            UiModifier contentModifier = RowScopeModifiers.weight(SizeModifiers.FILL_MAX_WIDTH, 1f);
            LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.TOP_START, false), contentModifier, (c, ch) -> {
                composer.startReplaceGroup(-1027645612 + tab);
                switch (tab) {
                    case 0: {
                        SettingsActions share = new SettingsActions(1);
                        share.target = activity;
                        share.state = state.savedLocations;
                        LocationScreens.showSavedLocations((List) state.savedLocations.getValue(), (LocationListState) state.location.getValue(),
                                (UnitSystem) state.units.getValue(), palette, state::save, state::rename, state::delete, share::run,
                                state::importLocations, () -> {
                                    activity.finish();
                                    return Unit.INSTANCE;
                                }, composer, 0);
                        break;
                    }
                    case 1: {
                        // Map: the saved places with their distance from the current fix, and the user.
                        LocationListState fix = (LocationListState) state.location.getValue();
                        MapUtils.MapScreen(fix, NearbyPlace.of((List) state.savedLocations.getValue(), fix), (UnitSystem) state.units.getValue(),
                                palette, () -> {
                                    state.selectedTab.setValue(0);
                                    return Unit.INSTANCE;
                                }, composer, 0);
                        break;
                    }
                    default:
                        SettingsTab.show(state, activity, composer);
                        break;
                }
                composer.end(false);
                return Unit.INSTANCE;
            });
            DividerComposables.divider(null, 0f, ColorUtils.copyWithAlpha(UNSELECTED, 0.18f), composer, 384, 3);
            UiModifier barModifier = FoundationModifiers.background(SizeModifiers.FILL_MAX_WIDTH, palette.surface, CoreUtils.RECTANGLE_SHAPE);
            RowMeasurePolicy barPolicy = RowLayouts.rowMeasurePolicy(NodeUtils.START_ARRANGEMENT, LayoutConstants.CENTER_VERTICALLY, composer, 48);
            LayoutHelpers.layout(composer, barPolicy, ComposeFunctions.navigationBarsPadding(barModifier), (c, ch) -> {
                for (int i = 0; i < AppState.TABS.length; i++) {
                    final int index = i;
                    BarItem(AppState.TABS[i], tab == i, showLabels, () -> {
                        state.selectedTab.setValue(index);
                        return Unit.INSTANCE;
                    }, composer, 0);
                }
                // The theme cycle (no screen has one): SYSTEM, DARK, LIGHT through the Activity's ThemeSetter.
                SettingsActions cycleTheme = new SettingsActions(0);
                cycleTheme.target = activity;
                cycleTheme.state = state.theme;
                BarItem("Theme", false, showLabels, cycleTheme, composer, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                App(state, (Composer) c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /** One bar item: a placeholder icon with the label's initial and, when labels show, the label. */
    static void BarItem(String label, boolean selected, boolean showLabel, ActionLambda onClick, Composer composer, int changed) {
        composer.startRestartGroup(1859364203);
        long color = selected ? SELECTED : UNSELECTED;
        UiModifier itemModifier = PaddingModifiers.padding(FoundationModifiers.clickable(
                RowScopeModifiers.weight(UiModifierCompanion.INSTANCE, 1f), false, null, onClick, 1), 0f, 8f);
        ColumnPolicy itemPolicy = ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.CENTER_HORIZONTALLY, composer, 0);
        LayoutHelpers.layout(composer, itemPolicy, itemModifier, (c, ch) -> {
            UiUtils.PlaceholderIcon(label.substring(0, 1), color, composer);
            if (showLabel) {
                composer.startReplaceGroup(-746251307);
                TextComposables.text(label, null, color, ComposeRuntimeHelpersKt.packIntToLong(12), selected ? FontWeight.BOLD : null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, selected ? 130962 : 130994);
            } else {
                composer.startReplaceGroup(-746251306);
            }
            composer.end(false);
            return Unit.INSTANCE;
        });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                BarItem(label, selected, showLabel, onClick, (Composer) c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
