/*
 * Hosts composables from ComposeRuntimeHelpersKt in a ComposeHostView on a Robolectric activity
 * and checks the Android views they produce. Each test builds its own activity and host; buttons
 * and the lazy list are read back through StartTest's view search, while the resume effect and the
 * infinite animation are driven by the activity lifecycle and the shadowed main looper. A
 * MutableState switches between replace groups 1 and 2 to take a composable out of the
 * composition, so the tests can check that its effect or animation stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Kotlin file's composables on the toolkit stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComposeRuntimeWidgetsTest {
    /**
     * Draws a string with the same fixed remaining arguments each time.
     */
    private static void text(String text, Object composer) {
        TextComposables.text(text, null, 16L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                (Composer) composer, 0, 0, 130994);
    }

    @Test
    public void buttonsRunTheirClickSettleWithAnElevationAndShowTheirContentColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Counts onClick runs in a one-element array that the lambda can change.
        int[] clicks = {0};
        ActionLambda onClick = () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        };
        // The checks below show the second colour as the enabled text colour, the third as the
        // disabled background and the fourth as the disabled text colour; the first is not
        // checked.
        ButtonColorSet colors = new ButtonColorSet(ColorUtils.fromArgb(0xFF112233), ColorUtils.fromArgb(0xFFFFEE00),
                ColorUtils.fromArgb(0xFF445566), ColorUtils.fromArgb(0xFF555555));
        // In a restart group of its own, as the app's root is, so a recomposition runs it all again.
        ComposeHostView host = new ComposeHostView(activity, new ComposableLambda(3, (c, changed) -> {
            Composer composer = (Composer) c;
            ComposeRuntimeHelpersKt.defaultButton(onClick, EmptyModifier.INSTANCE, false, new UiShape(0f, false), colors,
                    new EdgePadding(0f, 0f, 0f, 0f), new ComposableLambda(1, (c2, ch2) -> {
                        text("OK", c2);
                        return Unit.INSTANCE;
                    }), composer, 0);
            // One enabled and one disabled styled button, told apart by their texts.
            for (boolean enabled : new boolean[] {true, false}) {
                // Defaults bit 0x20: the default elevation, whose effect is keyed on a dp value.
                ComposeRuntimeHelpersKt.styledButton(onClick, EmptyModifier.INSTANCE, enabled, new UiShape(4f, false), colors, null,
                        new EdgePadding(8f, 8f, 8f, 8f), new ComposableLambda(2, (c2, ch2) -> {
                            text(enabled ? "On" : "Off", c2);
                            return Unit.INSTANCE;
                        }), composer, 0, 0x20);
            }
            return Unit.INSTANCE;
        }));
        activity.setContentView(host);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 50 queued tasks, so work that keeps posting more fails the isIdle assert
        // instead of hanging.
        for (int i = 0; i < 50 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue(looper.isIdle());
        // StartTest.clickable finds the clickable view that holds the given text.
        View ok = StartTest.clickable(host, "OK");
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertEquals(1, clicks[0]);
        View off = StartTest.clickable(host, "Off");
        assertFalse(off.isEnabled());
        // The disabled button's background is the third colour.
        assertEquals(0xFF445566, ((GradientDrawable) off.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFFFEE00, StartTest.findText(host, "On").getCurrentTextColor());
        assertEquals(0xFF555555, StartTest.findText(host, "Off").getCurrentTextColor());
    }

    @Test
    public void lazyListShowsItsItemsInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity, (c, changed) -> {
            // The items are added in loop order, and the list starts at scroll position 0, 0.
            ComposeRuntimeHelpersKt.lazyList(EmptyModifier.INSTANCE, new ListScrollState(0, 0), new EdgePadding(0f, 0f, 0f, 0f),
                    NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, new FlingBehaviorSpec(new DecayFlingSpec()), true, scope -> {
                        for (String item : new String[] {"a", "b", "c"}) {
                            ((LazyItems) scope).item((c2, ch2) -> {
                                text(item, c2);
                                return Unit.INSTANCE;
                            });
                        }
                        return Unit.INSTANCE;
                    }, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        TextView a = StartTest.findText(host, "a");
        assertNotNull(a);
        // All three texts share one parent and sit in item order.
        android.view.ViewGroup column = (android.view.ViewGroup) a.getParent();
        assertEquals("b", ((TextView) column.getChildAt(1)).getText().toString());
        assertEquals("c", ((TextView) column.getChildAt(2)).getText().toString());
    }

    @Test
    public void resumeEffectRunsOnEachResumeWhileInTheComposition() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        int[] resumes = {0};
        // Chooses which replace group runs; false drops the effect.
        MutableState shown = StateHelpers.createMutableState(true, null);
        ActionLambda handler = () -> {
            resumes[0]++;
            return Unit.INSTANCE;
        };
        ComposeHostView host = new ComposeHostView(controller.get(), (c, changed) -> {
            Composer composer = (Composer) c;
            // Separate keys make the two branches separate groups, so setting shown to false
            // removes the effect instead of reusing its slot.
            composer.startReplaceGroup((Boolean) shown.getValue() ? 1 : 2);
            if ((Boolean) shown.getValue()) {
                // The event passed in does not matter: the effect listens for ON_RESUME.
                ComposeRuntimeHelpersKt.lifecycleResumeEffect(handler, LifecycleEvent.ON_START, composer, 0);
            }
            composer.end(false);
            return Unit.INSTANCE;
        });
        controller.get().setContentView(host);
        // setup resumed the activity before the host was set, so only this resume counts: 1.
        controller.pause().resume();
        assertEquals(1, resumes[0]);
        // A full stop and restart still ends in exactly one more resume: 2.
        controller.pause().stop().start().resume();
        assertEquals(2, resumes[0]);
        // Once the recomposition has run on the looper, the effect is gone and further resumes
        // leave the count at 2.
        shown.setValue(false);
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        assertEquals(2, resumes[0]);
    }

    @Test
    public void infiniteAnimationFollowsThePlayTimeAndStopsWhenItLeaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MutableState shown = StateHelpers.createMutableState(true, null);
        // Holds the three animations from the latest composition for the checks outside it.
        TransitionAnimation[] animations = new TransitionAnimation[3];
        ComposeHostView host = new ComposeHostView(activity, (c, changed) -> {
            Composer composer = (Composer) c;
            composer.startReplaceGroup((Boolean) shown.getValue() ? 1 : 2);
            if ((Boolean) shown.getValue()) {
                // One group shared by all three animations.
                InfiniteAnimationGroup group = ComposeRuntimeHelpersKt.rememberLazyTracker(composer);
                animations[0] = ComposeRuntimeHelpersKt.animateFloatValue(group, 0f, 10f, new RepeatableSpec(1000, false), "up",
                        composer, 0, 0);
                animations[1] = ComposeRuntimeHelpersKt.animateFloatValue(group, 0f, 10f, new RepeatableSpec(1000, true), "back",
                        composer, 0, 0);
                // Read in composition: each frame recomposes and passes a new spec instance.
                animations[2] = ComposeRuntimeHelpersKt.animateFloatValue(group, 0f, 10f, new RepeatableSpec(1000, false), "shown",
                        composer, 0, 0);
                text("v=" + Math.round((Float) animations[2].valueState.getValue()), composer);
            }
            composer.end(false);
            return Unit.INSTANCE;
        });
        assertEquals(0f, (Float) animations[0].valueState.getValue(), 0f);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 500 ms into a 1000 ms run from 0 to 10 gives about 5; the text shows it too, with
        // substring(2) dropping "v=".
        assertEquals(5f, (Float) animations[0].valueState.getValue(), 0.5f);
        assertEquals(5f, Float.parseFloat(StartTest.find(host, TextView.class, null).getText().toString().substring(2)), 1f);
        // 500 + 750 = 1250 ms, a quarter into the second round: the restarting one reads about 2.5
        // and the reversing one about 10 - 2.5 = 7.5.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        // Past one round: the first starts again, the reversed one runs back.
        assertEquals(2.5f, (Float) animations[0].valueState.getValue(), 0.5f);
        assertEquals(7.5f, (Float) animations[1].valueState.getValue(), 0.5f);
        shown.setValue(false);
        ShadowLooper.idleMainLooper();
        // The value at removal; 300 ms more must leave it unchanged.
        Object left = animations[0].valueState.getValue();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(left, animations[0].valueState.getValue());
    }

    @Test
    public void switchColorsPassTheGivenOnesAndCompositeDisabledOnesOverTheSurface() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holds the result from inside the composition.
        SwitchColorSet[] colors = new SwitchColorSet[1];
        long white = ColorUtils.fromArgb(0xFFFFFFFF);
        long black = ColorUtils.fromArgb(0xFF000000);
        ComposeHostView host = new ComposeHostView(activity, (c, changed) -> {
            // Four distinct values, 1 << 32 to 4 << 32, so each can be recognised in the result:
            // the first comes back as checkedThumb and the fourth as uncheckedTrack.
            colors[0] = ComposeRuntimeHelpersKt.switchColors(1L << 32, 2L << 32, 3L << 32, 4L << 32, (Composer) c);
            return Unit.INSTANCE;
        });
        // Takes the colour scheme the host provides and overwrites tokens 35, 18 and 11 with
        // white, black and blue before recomposing.
        ColorPalette palette = (ColorPalette) host.composer.locals.values.get(ColorTokens.localColorScheme);
        palette.tokens[35] = white;
        palette.tokens[18] = black;
        palette.tokens[11] = ColorUtils.fromArgb(0xFF0000FF);
        // Recomposes so that switchColors reads the changed tokens.
        host.recompose();
        assertEquals(1L << 32, colors[0].checkedThumb);
        assertEquals(4L << 32, colors[0].uncheckedTrack);
        assertEquals(0L, colors[0].checkedBorder);
        assertEquals(ColorUtils.fromArgb(0xFF0000FF), colors[0].checkedIcon);
        // 12% black over white, and 38% black over white.
        assertEquals(0xFFE0E0E0, ColorUtils.toArgb(colors[0].disabledCheckedTrack));
        // 0xE0 = 224 is about 255 x 0.88 and 0x9E = 158 about 255 x 0.62: each white channel is
        // kept at one minus the black's alpha.
        assertEquals(0xFF9E9E9E, ColorUtils.toArgb(colors[0].disabledUncheckedThumb));
    }
}
