/*
 * Checks assorted MapUtils helpers with no state shared between tests. They cover packing and
 * formatting tile indexes, and binary searches that return inverted insertion points. They also
 * cover recursive file deletion, accessibility lookups over LayoutNode trees and a ViewsHandler
 * map, and finding the compose host from a view inside MainActivity. The last test checks that
 * delayCoroutine suspends until the main looper's clock has advanced the full delay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import nl.marcel.peakping.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Tile index, searching, files, accessibility lookups, the view-tree owner and delay. */
@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {
    @Test
    public void tileIndexPacksZoomXAndYAndRejectsOutOfRange() {
        long tile = MapUtils.packTileIndex(2, 3, 1);
        assertEquals(576460753914036225L, tile);
        // x and y read back unchanged, and the formatted text is "/zoom/x/y".
        assertEquals(3, MapUtils.getTileX(tile));
        assertEquals(1, MapUtils.getTileY(tile));
        assertEquals("/2/3/1", MapUtils.formatTileIndex(tile));
        // At zoom 29 the x value can reach 536870911, which is 2^29 - 1.
        assertEquals("/29/536870911/5", MapUtils.formatTileIndex(MapUtils.packTileIndex(29, 536870911, 5)));
        // At zoom 2 each axis has 2^2 = 4 tiles, indexed 0..3, so x = 4 is rejected. Zoom 30 and a
        // negative y are rejected as well.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> MapUtils.packTileIndex(2, 4, 0));
        assertEquals("MapTileIndex: X (4) is too big (zoom=2)", error.getMessage());
        assertThrows(IllegalArgumentException.class, () -> MapUtils.packTileIndex(30, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> MapUtils.packTileIndex(1, 0, -1));
    }

    @Test
    public void binarySearchFindsOrGivesTheInvertedInsertionPoint() {
        int[] ints = {1, 3, 5, 9};
        // The second argument is how many leading entries to search. Key 5 among all four entries
        // is found at 2. Key 4 among {1, 3, 5} would insert at 2 and gives -(2)-1 = -3.
        assertEquals(2, MapUtils.binarySearchInts(ints, 4, 5));
        assertEquals(-3, MapUtils.binarySearchInts(ints, 3, 4));
        // Key 1 would insert before 2L, at position 0, giving -1. Key 4L is found at 1.
        assertEquals(-1, MapUtils.binarySearchLongs(new long[] {2L, 4L}, 2, 1L));
        assertEquals(1, MapUtils.binarySearchLongs(new long[] {2L, 4L}, 2, 4L));
    }

    @Test
    public void deleteRecursivelyEmptiesTheFolder() throws Exception {
        File dir = Files.createTempDirectory("tiles").toFile();
        File sub = new File(dir, "15/1");
        assertTrue(sub.mkdirs());
        assertTrue(new File(sub, "2.png").createNewFile());
        assertTrue(new File(dir, "a.txt").createNewFile());
        // The call reports true, and both "15" and "15/1" survive empty.
        assertTrue(MapUtils.deleteRecursively(dir));
        // Files go, folders stay.
        assertTrue(sub.isDirectory());
        assertEquals(0, sub.list().length);
        assertEquals(List.of("15"), List.of(dir.list()));
    }

    @Test
    public void accessibilityLookups() {
        assertEquals("android.widget.Button", MapUtils.roleToClassName(0));
        assertEquals("android.widget.Spinner", MapUtils.roleToClassName(6));
        // Role 2 has no class name and gives null.
        assertNull(MapUtils.roleToClassName(2));

        LayoutNode child = new LayoutNode(0, 0, 1, 1);
        LayoutNode parent = new LayoutNode(0, 0, 1, 1).add(child);
        LayoutNode root = new LayoutNode(0, 0, 1, 1).add(parent);
        // Ancestry is strict and spans more than one level: root is an ancestor of its grandchild,
        // but a node is not its own ancestor, and a child is not an ancestor of root.
        assertTrue(MapUtils.isAncestorOf(root, child));
        assertFalse(MapUtils.isAncestorOf(child, child));
        assertFalse(MapUtils.isAncestorOf(child, root));

        ViewsHandler handler = new ViewsHandler();
        InteropViewHolder holder = new InteropViewHolder(null);
        handler.getLayoutNodeToHolder().put(parent, new InteropViewHolder(null));
        handler.getLayoutNodeToHolder().put(child, holder);
        // The holder is found by the semantics id of the layout node it is mapped from. Root has
        // no mapped holder, so its id gives null.
        assertSame(holder, MapUtils.findHolderById(handler, child.semanticsId));
        assertNull(MapUtils.findHolderById(handler, root.semanticsId));

        SemanticsConfig config = new SemanticsConfig();
        // An empty config has no hit item. Once the text-layout action's lambda adds a layout to
        // the list it is given, that layout is returned.
        assertNull(MapUtils.getFirstHitItem(config));
        TextLayoutInfo layout = new TextLayoutInfo("label");
        config.props.put(SemanticsActions.GET_TEXT_LAYOUT_RESULT, new AccessibilityAction(null, (ContentLambda) list -> ((List) list).add(layout)));
        assertSame(layout, MapUtils.getFirstHitItem(config));
    }

    @Test
    public void findComposeViewWalksUpToTheOwner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View leaf = StartTest.findText(activity.getWindow().getDecorView(), "Saved");
        // The "Saved" text view lies inside the host, so walking up its parents reaches
        // activity.host. A fresh View attached nowhere has no such ancestor.
        assertSame(activity.host, MapUtils.findComposeView(leaf));
        assertNull(MapUtils.findComposeView(new View(activity)));
    }

    @Test
    public void delayResumesOnTheLooperAfterTheTime() {
        CoroutineFilesTest.Recorder caller = new CoroutineFilesTest.Recorder(EmptyCoroutineContext.INSTANCE);
        // A zero delay returns Unit at once without suspending. A delay of 500 returns
        // COROUTINE_SUSPENDED instead.
        assertSame(kotlin.Unit.INSTANCE, MapUtils.delayCoroutine(0, caller));
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, MapUtils.delayCoroutine(500, caller));
        // After 499 ms the caller still has no result. One more millisecond delivers Unit, so the
        // resume waits for the full delay.
        ShadowLooper.idleMainLooper(499, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(caller.results.isEmpty());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of(kotlin.Unit.INSTANCE), caller.results);
    }
}
