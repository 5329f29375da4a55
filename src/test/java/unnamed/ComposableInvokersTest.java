/*
 * Composes one function per test on a recording composer, then calls compose again with a null
 * block. The second call passes no block, yet a new invoker appears, so the re-run comes from the
 * restart scope the first run stored. Comparing the invokers from both runs shows what each scope
 * keeps: the arguments, a kind number and the flags it passes on. The UiNode tree the re-run
 * leaves is read back through texts to check what it drew.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeModifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/**
 * Each function stores its invoker in its restart scope; a recomposition runs it, which calls the
 * function again with the stored arguments and the flags through updateChangedFlags (4, the first
 * slot's Different, becomes 3: Same plus bit 0).
 */
public class ComposableInvokersTest {
    /** Keeps the last restart scope a group ended with. */
    static final class RecordingComposer extends Composer {
        /**
         * Overwritten at every endRestartGroup, so it holds the scope of the group that ended
         * last; the tests rely on that being the composed function's own group.
         */
        RestartScope scope;

        @Override
        public RestartScope endRestartGroup() {
            // Calls super first so the real scope is both kept and returned unchanged.
            scope = super.endRestartGroup();
            return scope;
        }
    }

    /**
     * Collects only direct children whose measure policy is a TextPolicy, in child order; nested
     * texts and other nodes are skipped.
     */
    static List<String> texts(UiNode node) {
        ArrayList<String> texts = new ArrayList<>();
        for (UiNode child : node.children) {
            if (child.measurePolicy instanceof TextPolicy) texts.add(((TextPolicy) child.measurePolicy).text);
        }
        return texts;
    }

    @Test
    public void actionItemInvokerReRunsItWithTheStoredArguments() {
        RecordingComposer composer = new RecordingComposer();
        UiModifier modifier = SizeModifiers.FILL_MAX_WIDTH;
        composer.compose((c, ch) -> {
            // Flags 4 mark the first slot, the label, as Different.
            NodeUtils.ActionItem("Altitude", "12 m", modifier, false, (Composer) c, 4);
            return Unit.INSTANCE;
        });
        ComposableInvoker first = (ComposableInvoker) composer.scope.block;
        composer.compose(null);
        ComposableInvoker second = (ComposableInvoker) composer.scope.block;
        // Each run stores a fresh invoker, so the recorded scope now holds another object.
        assertNotSame(first, second);
        assertEquals(4, first.changed);
        assertEquals(3, second.changed);
        // Kind 0 is the ActionItem invoker (StatRow's shows 1); it keeps the second string
        // argument as content and the very modifier instance it was given.
        assertEquals(0, second.kind);
        assertEquals("12 m", second.content);
        assertSame(modifier, second.modifier);
        assertEquals(List.of("Altitude", "12 m"), texts(composer.rootNodes.get(0)));
        // The first text child, the label, is drawn in NodeUtils.DIMMED, compared as ARGB.
        assertEquals(ColorUtils.toArgb(NodeUtils.DIMMED), ((TextPolicy) composer.rootNodes.get(0).children.get(0).measurePolicy).color);
    }

    @Test
    public void statRowInvokerReRunsItWithTheStoredContent() {
        RecordingComposer composer = new RecordingComposer();
        ArrayList<Integer> contentFlags = new ArrayList<>();
        // Records the flags passed on each call of the content.
        ItemContent content = (c, changed) -> {
            contentFlags.add(changed);
            TextComposables.text("812 hPa", null, 16L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 130994);
        };
        // The content's slot (bits 10-12) Different: 2048; the content gets it as its first slot.
        composer.compose((c, ch) -> {
            NodeUtils.StatRow("Pressure", true, UiModifierCompanion.INSTANCE, content, (Composer) c, 2048);
            return Unit.INSTANCE;
        });
        composer.compose(null);
        ComposableInvoker restart = (ComposableInvoker) composer.scope.block;
        // 2048 = 2 << 10 (Different in the content's slot) reaches the content as 2 << 1 = 4; on
        // the re-run, the stored 1025 carries Same, 1 << 10, which reaches it as 1 << 1 = 2.
        assertEquals(List.of(4, 2), contentFlags);
        assertEquals(1, restart.kind);
        assertSame(content, restart.content);
        // 1025 = 1024 (Same in bits 10-12) + 1 (bit 0).
        assertEquals(1025, restart.changed);
        assertEquals(List.of("Pressure", "812 hPa"), texts(composer.rootNodes.get(0)));
    }

    @Test
    public void renderInvokerReRunsItAndTheClickHandsOnTheValue() {
        RecordingComposer composer = new RecordingComposer();
        ArrayList<Object> clicked = new ArrayList<>();
        // Records every value the click delivers.
        ContentLambda onClick = value -> clicked.add(value);
        composer.compose((c, ch) -> {
            Components.render("Altitude", UnitSystem.METRIC, 1234, onClick, UiModifierCompanion.INSTANCE, (Composer) c, 4);
            return Unit.INSTANCE;
        });
        composer.compose(null);
        StatefulComposableInvoker restart = (StatefulComposableInvoker) composer.scope.block;
        // The same 4-to-3 conversion, here kept in flags; the unit system is kept as style and the
        // callback by reference.
        assertEquals(3, restart.flags);
        assertSame(UnitSystem.METRIC, restart.style);
        assertSame(onClick, restart.onClick);
        UiNode column = composer.rootNodes.get(0);
        assertEquals(List.of("Altitude", "1234"), texts(column));
        // foldIn walks the modifier chain from null and keeps the last Clickable it meets.
        ModifierElement.Clickable click = (ModifierElement.Clickable) column.modifier.foldIn(null,
                (found, element) -> element instanceof ModifierElement.Clickable ? element : found);
        // Running the click hands onClick the stored number 1234, not the label.
        click.onClick.run();
        assertEquals(List.of(1234), clicked);
    }
}
