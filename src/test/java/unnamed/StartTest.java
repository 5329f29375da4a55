/*
 * Robolectric tests that build MainActivity, search its decor view tree for text views, and check
 * the bottom bar's behaviour. Clicking the Map tab selects tab 1 and recolours the labels. Back
 * then returns to tab 0, and a second back finishes the activity. Setting appState.showLabels
 * removes and restores the labels, but a stopped activity applies that change only once started
 * again. After each state change the test idles the main looper so queued work runs before the
 * assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.marcel.peakping.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static TextView findText(View view, String text) {
        return find(view, TextView.class, text);
    }

    /** The nearest clickable view at or above the view showing the text. */
    static View clickable(View root, String text) {
        View view = findText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** The first view of the type (with the text, when it is given) in the tree. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // Depth-first in child order, so the first match in pre-order wins. A non-null text casts
        // the view to TextView, so text matching needs a TextView type.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsToTheFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(findText(root, "Saved"));
        assertNotNull(findText(root, "Settings"));
        ((View) findText(root, "Map").getParent()).performClick();
        // Runs the queued work from the click so the selected tab and colours are updated before
        // they are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.appState.selectedTab.getValue());
        // Colours are compared as ARGB ints, so each AppRoot colour is converted with
        // ColorUtils.toArgb.
        assertEquals(ColorUtils.toArgb(AppRoot.SELECTED), findText(root, "Map").getCurrentTextColor());
        assertEquals(ColorUtils.toArgb(AppRoot.UNSELECTED), findText(root, "Saved").getCurrentTextColor());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.appState.selectedTab.getValue());
        // The first back press only moves from tab 1 to tab 0; the second, made on tab 0, finishes
        // the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void labelsSettingHidesAndShowsLabels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        activity.appState.showLabels.setValue(false);
        ShadowLooper.idleMainLooper();
        // Hidden labels leave no TextView with that text anywhere in the tree.
        assertNull(findText(root, "Saved"));
        assertNull(findText(root, "Map"));
        activity.appState.showLabels.setValue(true);
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(root, "Saved"));
        assertNotNull(findText(root, "Map"));
    }

    @Test
    public void aStoppedActivityHoldsRecompositionUntilStarted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // The activity is paused and stopped before the state change, so the change arrives while
        // it is stopped.
        controller.pause().stop();
        controller.get().appState.showLabels.setValue(false);
        ShadowLooper.idleMainLooper();
        // The label is still present after idling, because the stopped activity did not apply the
        // change.
        assertNotNull(findText(root, "Saved"));
        controller.start();
        ShadowLooper.idleMainLooper();
        // Starting the activity and idling again applies the held change, which removes the label.
        assertNull(findText(root, "Saved"));
    }
}
