/*
 * Checks that a composition hosted by ComposeHostView composes once when it is built, runs again
 * only when the main looper idles after a state write, and runs just once for several writes made
 * before that idle. It also checks that remembered slot values keep the same instance across runs
 * while a sibling group switches between two keys. Each run adds the count value and both
 * remembered objects to `seen`, so the size of `seen` counts compositions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComposerTest {
    /**
     * Follows the remember pattern: when the slot still holds the EMPTY marker it stores a new
     * Object, and after that every run reads back that same instance.
     */
    static Object remember(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerCompanion.EMPTY) {
            value = new Object();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    @Test
    public void stateWriteRecomposesTheRootOnceAndRememberedValuesSurvive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MutableState count = StateHelpers.createMutableState(0, null);
        MutableState branch = StateHelpers.createMutableState(true, null);
        ArrayList<Object> seen = new ArrayList<>();
        ComposeHostView host = new ComposeHostView(activity, (c, changed) -> {
            Composer composer = (Composer) c;
            // The state values are read inside this restart group, and the test expects that
            // writing them brings the lambda back.
            composer.startRestartGroup(1);
            Object first = remember(composer);
            // A branch that comes and goes in its own group leaves the slot after it alone.
            if ((Boolean) branch.getValue()) {
                composer.startReplaceGroup(10);
                remember(composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(11);
                composer.end(false);
            }
            seen.add(new Object[] {count.getValue(), first, remember(composer)});
            composer.endRestartGroup();
            return Unit.INSTANCE;
        });
        // Building the host composes synchronously, so the first run has already happened.
        assertEquals(1, seen.size());
        count.setValue(1);
        count.setValue(2);
        branch.setValue(false);
        // Three writes have been made and nothing has run yet; the single idle below gives exactly
        // one more pass.
        assertEquals(1, seen.size());
        ShadowLooper.idleMainLooper();
        assertEquals(2, seen.size());
        // count is written with the value it already holds, and branch goes back to true; the idle
        // below gives a third run.
        count.setValue(2);
        branch.setValue(true);
        ShadowLooper.idleMainLooper();
        assertEquals(3, seen.size());
        // Runs 2 and 3 both read count 2 and hold the very same remembered objects as run 1,
        // whichever branch group sat between them.
        Object[] before = (Object[]) seen.get(0);
        for (Object entry : seen.subList(1, 3)) {
            Object[] after = (Object[]) entry;
            assertEquals(2, after[0]);
            assertSame(before[1], after[1]);
            assertSame(before[2], after[2]);
        }
        host.dispose();
    }
}
