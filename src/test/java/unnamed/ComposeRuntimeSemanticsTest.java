/*
 * Checks the semantics helpers in ComposeRuntimeHelpersKt on a hand-built LayoutNode tree:
 * containsPosition bounds tests, the marker key and layout direction read from a HitTestNode, and
 * areSpacingEqual's choice between nodes side by side and stacked.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;

public class ComposeRuntimeSemanticsTest {
    /**
     * Packs x and y into the single long the helpers take.
     */
    private static long at(float x, float y) {
        return LayoutHelpers.packOffset(x, y);
    }

    /**
     * Adds a 2x2 node centred on (x, y) to root and wraps it with null as the second argument.
     */
    private static HitTestNode around(LayoutNode root, float x, float y) {
        LayoutNode node = new LayoutNode(x - 1f, y - 1f, x + 1f, y + 1f);
        root.add(node);
        return new HitTestNode(node, null);
    }

    @Test
    public void positionKeysDirectionAndStackingOfNodes() {
        LayoutNodeBase modifierNode = new LayoutNodeBase();
        LayoutNode root = new LayoutNode(0f, 0f, 500f, 500f);
        LayoutNode child = new LayoutNode(10f, 20f, 110f, 70f, modifierNode);
        root.add(child);
        // Before root.attach, even a point inside the bounds reports false.
        assertFalse(ComposeRuntimeHelpersKt.containsPosition(modifierNode, at(50f, 40f)));
        root.attach();
        // Edges count as inside: the corners (10,20) and (110,70) pass, while one unit beyond
        // either edge fails.
        assertTrue(ComposeRuntimeHelpersKt.containsPosition(modifierNode, at(10f, 20f)));
        assertTrue(ComposeRuntimeHelpersKt.containsPosition(modifierNode, at(110f, 70f)));
        assertFalse(ComposeRuntimeHelpersKt.containsPosition(modifierNode, at(111f, 40f)));
        assertFalse(ComposeRuntimeHelpersKt.containsPosition(modifierNode, at(50f, 71f)));

        HitTestNode semantics = new HitTestNode(child, null);
        // True until markerKey is put into the config.
        assertTrue(ComposeRuntimeHelpersKt.lacksMarkerKey(semantics));
        semantics.config.props.put(SemanticsKeyRefs.markerKey, Unit.INSTANCE);
        assertFalse(ComposeRuntimeHelpersKt.lacksMarkerKey(semantics));
        // Direction follows the wrapped node's layoutDirection.
        assertFalse(ComposeRuntimeHelpersKt.isRtl(semantics));
        child.layoutDirection = LayoutDirection.RTL;
        assertTrue(ComposeRuntimeHelpersKt.isRtl(semantics));

        // Centres (0,0), (10,2), (20,3) lie side by side; the same turned on end are stacked.
        LayoutNode row = new LayoutNode(0f, 0f, 500f, 500f);
        assertTrue(ComposeRuntimeHelpersKt.areSpacingEqual(new ArrayList<>(Arrays.asList(
                around(row, 0f, 0f), around(row, 10f, 2f), around(row, 20f, 3f)))));
        assertFalse(ComposeRuntimeHelpersKt.areSpacingEqual(new ArrayList<>(Arrays.asList(
                around(row, 0f, 0f), around(row, 2f, 10f), around(row, 3f, 20f)))));
        // A single node also counts as equal spacing.
        assertTrue(ComposeRuntimeHelpersKt.areSpacingEqual(new ArrayList<>(Arrays.asList(around(row, 5f, 5f)))));
    }
}
