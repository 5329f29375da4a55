/*
 * Builds small layout trees whose nodes carry FocusTargetNode and event modifiers. It checks
 * MapUtils.searchFocusInHierarchy in the four 2-D directions, and refreshFocusStates and
 * getFocusStateOf for event delivery. The target helper appends a focus target to a modifier chain
 * and adds a LayoutNode with the given bounds to a parent. Each test attaches the root after
 * building the tree and before searching or refreshing. The search helper accepts whatever node
 * the search offers first and returns it, so a test sees the search's choice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** 2-D focus search and focus events over a tree of layout nodes with focus targets. */
public class MapFocusSearchTest {
    /**
     * Direction codes for searchFocusInHierarchy; the second test shows that code 1 is rejected as
     * not 2-D.
     */
    private static final int LEFT = 3, RIGHT = 4, UP = 5, DOWN = 6;

    private static FocusTargetNode target(LayoutNode parent, float l, float t, float r, float b, LayoutNodeBase... before) {
        FocusTargetNode target = new FocusTargetNode();
        // The new target goes last in the chain, after any modifiers passed in before, such as the
        // SwitchListener in the second test.
        LayoutNodeBase[] chain = java.util.Arrays.copyOf(before, before.length + 1);
        chain[before.length] = target;
        parent.add(new LayoutNode(l, t, r, b, chain));
        return target;
    }

    private static FocusTargetNode search(int direction, FocusTargetNode root) {
        FocusTargetNode[] found = new FocusTargetNode[1];
        // Returning TRUE accepts the first candidate offered. The search must then report TRUE as
        // well, or the assertion fails.
        Boolean result = MapUtils.searchFocusInHierarchy(direction, node -> {
            found[0] = (FocusTargetNode) node;
            return Boolean.TRUE;
        }, root, null);
        assertEquals(Boolean.TRUE, result);
        return found[0];
    }

    @Test
    public void searchPicksTheNearestTargetInEachDirectionAndSkipsDeactivatedOnes() {
        FocusTargetNode root = new FocusTargetNode();
        root.focusState = FocusStateKind.ActiveParent;
        LayoutNode rootLayout = new LayoutNode(0, 0, 300, 300, root);
        // The focused box spans 100..140 on both axes. To its left, the box at 40..80 overlaps it
        // vertically over 100..130 and is nearer than farLeft at 0..10. Downwards, the box at
        // 150..190 is nearer than the one at 220, but its layout node is deactivated, so it is
        // skipped.
        FocusTargetNode focused = target(rootLayout, 100, 100, 140, 140);
        focused.focusState = FocusStateKind.Active;
        FocusTargetNode farLeft = target(rootLayout, 0, 100, 10, 140);
        FocusTargetNode left = target(rootLayout, 40, 90, 80, 130);
        FocusTargetNode right = target(rootLayout, 200, 100, 240, 140);
        FocusTargetNode up = target(rootLayout, 100, 20, 140, 60);
        FocusTargetNode down = target(rootLayout, 100, 220, 140, 260);
        FocusTargetNode deactivatedDown = target(rootLayout, 100, 150, 140, 190);
        deactivatedDown.layoutNode.isDeactivated = true;
        rootLayout.attach();

        assertSame(left, search(LEFT, root));
        assertSame(right, search(RIGHT, root));
        assertSame(up, search(UP, root));
        assertSame(down, search(DOWN, root));
        // Once left is marked unplaced it drops out of the candidates, leaving farLeft as the
        // nearest box on that side.
        left.layoutNode.placed = false;
        assertSame(farLeft, search(LEFT, root));
    }

    @Test
    public void aTargetThatCannotFocusIsSearchedIntoFromItsCorner() {
        FocusTargetNode root = new FocusTargetNode();
        LayoutNode rootLayout = new LayoutNode(0, 0, 300, 300, root);
        SwitchListener cannotFocus = new SwitchListener();
        cannotFocus.owner = new SwitchOwner();
        FocusTargetNode group = target(rootLayout, 0, 0, 300, 300, cannotFocus);
        FocusTargetNode first = target(group.layoutNode, 10, 10, 50, 50);
        FocusTargetNode second = target(group.layoutNode, 200, 200, 250, 250);
        rootLayout.attach();

        // No focus state is set anywhere, so a right search from root hands root itself to the
        // callback.
        assertSame(root, search(RIGHT, root));
        // Inactive and unable to focus: a right search starts at its top-left corner, a left one at its bottom-right.
        assertSame(first, search(RIGHT, group));
        assertSame(second, search(LEFT, group));
        // Direction 1 is not one of the four 2-D codes, so the search throws with this message.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> MapUtils.searchFocusInHierarchy(1, n -> true, group, null));
        assertEquals("This function should only be used for 2-D focus search", error.getMessage());
        // A target that belongs to no layout node makes refreshFocusStates throw.
        assertThrows(IllegalStateException.class, () -> MapUtils.refreshFocusStates(new FocusTargetNode()));
    }

    /**
     * Records each focus state delivered to it, in order, so a test can tell which event nodes a
     * refresh reached.
     */
    static final class Recorder extends LayoutNodeBase implements FocusEventNode {
        final List<FocusStateKind> events = new ArrayList<>();

        @Override
        public void onFocusEvent(FocusStateKind state) {
            events.add(state);
        }
    }

    @Test
    public void refreshSendsTheTargetStateUpToTheNextFocusTarget() {
        Recorder outside = new Recorder();
        Recorder parentEvent = new Recorder();
        Recorder childEvent = new Recorder();
        FocusTargetNode parentTarget = new FocusTargetNode();
        FocusTargetNode childTarget = new FocusTargetNode();
        LayoutNode grandparent = new LayoutNode(0, 0, 100, 100, outside);
        LayoutNode parent = new LayoutNode(0, 0, 100, 100, parentTarget, parentEvent);
        grandparent.add(parent);
        parent.add(new LayoutNode(0, 0, 50, 50, childEvent, childTarget));
        grandparent.attach();

        // The child chain is childEvent then childTarget, and the parent chain is parentTarget
        // then parentEvent. A refresh from childTarget reaches childEvent and parentEvent. It goes
        // no further than parentTarget, so outside, on the grandparent, records nothing.
        childTarget.focusState = FocusStateKind.Captured;
        MapUtils.refreshFocusStates(childTarget);
        assertEquals(List.of(FocusStateKind.Captured), childEvent.events);
        assertEquals(List.of(FocusStateKind.Captured), parentEvent.events);
        assertTrue(outside.events.isEmpty());
        // No refresh follows this change, yet the query reports Inactive rather than the Captured
        // event recorded earlier, so the state is read at call time.
        childTarget.focusState = FocusStateKind.Inactive;
        assertEquals(FocusStateKind.Inactive, MapUtils.getFocusStateOf(parentEvent));
    }
}
