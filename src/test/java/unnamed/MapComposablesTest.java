/*
 * Runs MapUtils' layout composables inside a Composer and inspects the UiNode tree it records in
 * rootNodes. The first test nests a canvas and an empty layout in a content layout and checks
 * measure policies, child order and the draw lambda. The second composes a lazy layout twice,
 * changing the item count that the item block reads in between.
 */
package unnamed;

import androidx.compose.ui.draw.DrawModifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MapUtils' composables emit their nodes on the toolkit stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapComposablesTest {
    @Test
    public void canvasAndContentLayoutsEmitTheirNodes() {
        Composer composer = new Composer();
        ContentLambda onDraw = scope -> null;
        // Each call gets its Composer passed in explicitly. The nested lambda hands its own inner
        // Composer to the canvas and the empty layout, which is how they end up as the content
        // layout's two children.
        composer.compose((c, changed) -> {
            MapUtils.LayoutWithContent(EmptyModifier.INSTANCE, ComposeFunctions.composableLambda(1, (inner, innerChanged) -> {
                MapUtils.DrawCanvas(0, (Composer) inner, onDraw, EmptyModifier.INSTANCE);
                MapUtils.EmptyLayout((Composer) inner, EmptyModifier.INSTANCE);
                return Unit.INSTANCE;
            }, (Composer) c), (Composer) c, 0);
            return Unit.INSTANCE;
        });
        UiNode layout = composer.rootNodes.get(0);
        assertSame(FixedPolicy.CONTENT, layout.measurePolicy);
        assertEquals(2, layout.children.size());
        UiNode canvas = layout.children.get(0);
        assertSame(FixedPolicy.EMPTY, canvas.measurePolicy);
        // Checked by identity: the canvas keeps the exact onDraw instance in its Draw modifier.
        assertSame(onDraw, ((DrawModifiers.Draw) canvas.modifier).onDraw);
    }

    @Test
    public void lazyLayoutComposesTheLatestProvidersItems() {
        // The count lives in a one-element array because a lambda can only capture effectively
        // final locals. This lets the items block see the new value on the next compose.
        int[] count = {2};
        EffectBlock items = (c, changed) -> {
            for (int i = 0; i < count[0]; i++) {
                MapUtils.EmptyLayout((Composer) c, EmptyModifier.INSTANCE);
            }
            return Unit.INSTANCE;
        };
        Composer composer = new Composer();
        EffectBlock content = (c, changed) -> {
            // The provider returns the same items block each time. The child count therefore
            // follows count[0] only because compose runs again on the same Composer.
            MapUtils.LazyLayoutContent(() -> items, EmptyModifier.INSTANCE, new PrefetchState(), (scope, constraints) -> null, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        composer.compose(content);
        assertEquals(2, composer.rootNodes.get(0).children.size());
        count[0] = 3;
        composer.compose(content);
        assertEquals(3, composer.rootNodes.get(0).children.size());
    }
}
