package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowRegion;

/** Hit regions: each semantics node gets the part of its touch bounds that later siblings leave uncovered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = MapHitRegionsTest.RectOpRegion.class)
public class MapHitRegionsTest {
    /** The legacy Region shadow (no native graphics on every platform) lacks the four-int op: route it to the Rect one. */
    @Implements(Region.class)
    public static class RectOpRegion extends ShadowRegion {
        @Implementation
        protected boolean op(int left, int top, int right, int bottom, Region.Op op) {
            return op(new Rect(left, top, right, bottom), op);
        }
    }

    private static final SemanticsKey LABEL = new SemanticsKey("ContentDescription", true);

    private static LayoutNode node(float l, float t, float r, float b, SemanticsKey key, Object value) {
        return new LayoutNode(l, t, r, b, new DelegatingObserver(config -> ((SemanticsConfig) config).props.put(key, value)));
    }

    @Test
    public void laterSiblingsCoverEarlierOnesAndClickableNodesGrowToTheTouchTarget() {
        LayoutNode covered = node(0, 0, 200, 100, LABEL, "covered");
        LayoutNode button = node(10, 110, 40, 140, SemanticsActions.ON_CLICK, new AccessibilityAction("click", null));
        LayoutNode cover = node(0, 0, 200, 100, LABEL, "cover");
        LayoutNode root = new LayoutNode(0, 0, 200, 200).add(covered).add(button).add(cover);
        assertTrue(MapUtils.buildHitRegions(new SemanticsOwner(root)).isEmpty());

        root.attach();
        NodeBoundsMap regions = MapUtils.buildHitRegions(new SemanticsOwner(root));
        assertEquals(new Rect(0, 0, 200, 200), regions.get(-1).bounds);
        assertEquals(new Rect(0, 0, 200, 100), regions.get(cover.semanticsId).bounds);
        // A 30 px button gets 9 px on each side to reach the 48 px minimum.
        assertEquals(new Rect(1, 101, 49, 149), regions.get(button.semanticsId).bounds);
        assertFalse(regions.containsKey(covered.semanticsId));
    }
}
