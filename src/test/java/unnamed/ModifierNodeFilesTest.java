/*
 * Each test builds its inputs by hand and checks one result on four separate pieces. The first is
 * a cursor over a buffer's int and object arrays. The second is a listener that turns off focus
 * for the focus target after it on the same node. The third is an observer that writes into a
 * semantics config, and the fourth is a helper that puts an accessibility delegate on platform
 * views. Robolectric supplies real android.view classes, so the last test can create FrameLayouts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SelectionInfo's cursor, SwitchListener, DelegatingObserver and ViewAccessibilityHelper as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class ModifierNodeFilesTest {
    @Test
    public void selectionInfoCursorReadsIntsFromStartAndObjectsFromEnd() {
        SelectionBuffer buffer = new SelectionBuffer();
        buffer.intValues = new int[] {10, 11, 12, 13};
        buffer.objectValues = new Object[] {"a", "b", "c", "d"};
        // With start 1 and end 2, getIntAt(1) lands on intValues[2] = 12, so ints are counted from
        // start. getObjectAt(1) gives "d", the last object. size() is 1, which matches end minus
        // start.
        SelectionInfo cursor = new SelectionInfo(1);
        cursor.text = buffer;
        cursor.start = 1;
        cursor.end = 2;
        assertEquals(12, cursor.getIntAt(1));
        assertEquals("d", cursor.getObjectAt(1));
        assertEquals(1, cursor.size());
    }

    @Test
    public void switchListenerMakesTheFollowingFocusTargetUnfocusable() {
        FocusTargetNode plain = new FocusTargetNode();
        FocusTargetNode switched = new FocusTargetNode();
        SwitchListener listener = new SwitchListener();
        listener.owner = new SwitchOwner();
        new LayoutNode(0, 0, 10, 10, plain).attach();
        // The listener comes before the focus target on the same node, and that target is expected
        // to lose canFocus. The target on the first node has no listener and keeps the default,
        // true.
        new LayoutNode(0, 0, 10, 10, listener, switched).attach();
        assertTrue(plain.getFocusProperties().canFocus);
        assertFalse(switched.getFocusProperties().canFocus);
    }

    @Test
    public void delegatingObserverFillsTheSemanticsConfig() {
        SemanticsKey key = new SemanticsKey("Text", true);
        // The observer hands the config to this lambda, which writes the key straight into its
        // props map.
        LayoutNode root = new LayoutNode(0, 0, 100, 100, new DelegatingObserver(config -> {
            ((SemanticsConfig) config).props.put(key, "hello");
            return null;
        })).attach();
        // A SemanticsOwner built over the attached root shows the value in its root node's config,
        // so the write reached the tree.
        assertEquals("hello", new SemanticsOwner(root).getRootNode().config.props.get(key));
    }

    @Test
    public void accessibilityDelegateRaisesAutoImportanceOnly() {
        View.AccessibilityDelegate platform = new View.AccessibilityDelegate();
        FrameLayout auto = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout hidden = new FrameLayout(RuntimeEnvironment.getApplication());
        // The second view starts explicitly not important, to show the helper leaves a NO setting
        // alone.
        hidden.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewAccessibilityHelper.applyAccessibilityDelegate(auto, new AccessibilityDelegateWrapper(platform));
        ViewAccessibilityHelper.applyAccessibilityDelegate(hidden, new AccessibilityDelegateWrapper(platform));
        // The default auto importance is raised to YES once a delegate is applied.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, auto.getImportantForAccessibility());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, hidden.getImportantForAccessibility());
        // The view holds the platform delegate itself, not the wrapper around it.
        assertSame(platform, auto.getAccessibilityDelegate());
    }
}
