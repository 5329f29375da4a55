/*
 * Tests the helpers in ComposeRuntimeHelpersKt that need no coroutines, each on hand-built input:
 * OffsetEntry lists, index checks and their messages, floats packed into longs, joining, a
 * single-thread executor, composition errors, and the slot-table walks that remove a group or
 * clear its remembered slots. The slot-table tests build a SlotWriterTable from a flat int array
 * and a slot array, run one helper with a RememberTracker, and then read what the tracker recorded
 * and what the table kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ComposeRuntimeHelpersTest {
    /**
     * Wraps the offsets in the order given; the search checks rely on passing them in ascending
     * order.
     */
    private static ArrayList<OffsetEntry> entries(int... offsets) {
        ArrayList<OffsetEntry> list = new ArrayList<>();
        for (int offset : offsets) list.add(new OffsetEntry(offset));
        return list;
    }

    @Test
    public void invalidationListSearchAndRemoval() {
        ArrayList<OffsetEntry> list = entries(2, 5, 9);
        // A hit returns its index; a miss returns minus the insertion point minus one, so 6, which
        // belongs at index 2 of 2, 5, 9, gives -3, and any offset in an empty list gives -1.
        assertEquals(1, ComposeRuntimeHelpersKt.findIndexByOffset(5, list));
        assertEquals(-3, ComposeRuntimeHelpersKt.findIndexByOffset(6, list));
        assertEquals(-1, ComposeRuntimeHelpersKt.findIndexByOffset(3, new ArrayList<>()));
        // Removes entries with offsets from 4 up to but not including 9, so only 5 goes; the next
        // call, with 2 and 3, takes out 2 and leaves 9 first.
        ComposeRuntimeHelpersKt.removeRangesBefore(list, 4, 9);
        assertEquals(2, list.size());
        assertEquals(9, list.get(1).offset);
        ComposeRuntimeHelpersKt.removeRangesBefore(list, 2, 3);
        assertEquals(9, list.get(0).offset);
    }

    @Test
    public void indexChecksPassTheValidRangeAndSayWhatIsWrong() {
        List<Integer> list = Arrays.asList(1, 2, 3);
        // Valid calls return quietly: index 2 is the last of three, and 1..3 is a sub-list that
        // ends at the size.
        ComposeRuntimeHelpersKt.checkElementIndex(2, list);
        ComposeRuntimeHelpersKt.checkSubListRange(list, 1, 3);
        assertEquals("Index 3 is out of bounds. The list has 3 elements.", assertThrows(IndexOutOfBoundsException.class,
                () -> ComposeRuntimeHelpersKt.checkElementIndex(3, list)).getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> ComposeRuntimeHelpersKt.checkElementIndex(-1, list));
        // Wrong order raises IllegalArgumentException, while bounds outside the list raise
        // IndexOutOfBoundsException.
        assertEquals("Indices are out of order. fromIndex (2) is greater than toIndex (1).", assertThrows(
                IllegalArgumentException.class, () -> ComposeRuntimeHelpersKt.checkSubListRange(list, 2, 1)).getMessage());
        assertEquals("fromIndex (-1) is less than 0.", assertThrows(IndexOutOfBoundsException.class,
                () -> ComposeRuntimeHelpersKt.checkSubListRange(list, -1, 2)).getMessage());
        assertEquals("toIndex (4) is more than than the list size (3)", assertThrows(IndexOutOfBoundsException.class,
                () -> ComposeRuntimeHelpersKt.checkSubListRange(list, 0, 4)).getMessage());
    }

    @Test
    public void packingPutsTheTagAboveTheFloatBits() {
        // The low 32 bits hold the IEEE bits of the float (15f is 0x41700000, 1.5f is 0x3FC00000)
        // and tag 1 sits above them.
        assertEquals(0x1_41700000L, ComposeRuntimeHelpersKt.packIntToLong(15));
        assertEquals(0x1_3FC00000L, ComposeRuntimeHelpersKt.spFromDouble(1.5));
        // True for a value with nothing above the float bits, false for tag 1 or for bit 39 set.
        assertFalse(ComposeRuntimeHelpersKt.isUnpackedFlagClear(ComposeRuntimeHelpersKt.packIntToLong(15)));
        assertTrue(ComposeRuntimeHelpersKt.isUnpackedFlagClear(0x41700000L));
        assertFalse(ComposeRuntimeHelpersKt.isUnpackedFlagClear(0x80_00000000L));
        // A negative float must not spread its sign over the tag.
        assertEquals(0x2_BF800000L, ComposeRuntimeHelpersKt.withFloatPacked(0x2_00000000L, -1f));
        // a holds 0..15 and b holds 16 down to 1; read as 4x4 row-major, row 1 of a dotted with
        // column 2 of b gives 56 + 50 + 36 + 14 = 156.
        float[] a = new float[16];
        float[] b = new float[16];
        for (int i = 0; i < 16; i++) {
            a[i] = i;
            b[i] = 16 - i;
        }
        // Row 1 of a is 4..7, column 2 of b is 14, 10, 6, 2.
        assertEquals(4 * 14 + 5 * 10 + 6 * 6 + 7 * 2, ComposeRuntimeHelpersKt.multiplyRowByVector(a, 1, b, 2), 0f);
    }

    @Test
    public void joinPutsTheSeparatorOnlyBetween() {
        // The separator goes only between elements, so an empty list yields "" and not the
        // separator.
        assertEquals("1, 2, 3", ComposeRuntimeHelpersKt.joinToStringWith(Arrays.asList(1, 2, 3), ", "));
        assertEquals("", ComposeRuntimeHelpersKt.joinToStringWith(Collections.emptyList(), ", "));
    }

    @Test
    public void singleThreadExecutorRunsTasksInOrderOnItsNamedThread() throws Exception {
        // Five tasks are queued before shutdown; the names show each ran on the thread named after
        // the argument, in submission order, and a largest pool size of 1 shows no second thread
        // was made.
        ThreadPoolExecutor executor = ComposeRuntimeHelpersKt.newSingleThreadExecutor("worker-x");
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 5; i++) {
            int n = i;
            // A copy of i that the lambda can capture.
            executor.execute(() -> seen.add(Thread.currentThread().getName() + n));
        }
        // shutdown lets the queued tasks finish; awaitTermination waits at most five seconds and
        // returns false on timeout, failing the assert.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("worker-x0", "worker-x1", "worker-x2", "worker-x3", "worker-x4"), seen);
        assertEquals(1, executor.getLargestPoolSize());
    }

    @Test
    public void compositionErrorsCarryTheReason() {
        // The reason appears in parentheses inside a fixed message.
        ComposeInternalError error = assertThrows(ComposeInternalError.class,
                () -> ComposeRuntimeHelpersKt.throwCompositionError("bad group"));
        assertEquals("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API "
                + "(bad group). Please report to Google or use https://goo.gle/compose-feedback", error.getMessage());
        // checkOrThrow(false) gives "Check failed" as its reason; with true it returns normally.
        assertTrue(assertThrows(ComposeInternalError.class, () -> ComposeRuntimeHelpersKt.checkOrThrow(false))
                .getMessage().contains("(Check failed)"));
        ComposeRuntimeHelpersKt.checkOrThrow(true);
    }

    /**
     * An empty NodeLifecycleCallback that the walks meet in a node slot; the tests check only its
     * identity.
     */
    private static final class Node implements NodeLifecycleCallback {
    }

    /**
     * Records whether release was called, which is all the tests check on a scope.
     */
    private static final class Scope implements RecomposeScopeHolder {
        boolean released;

        public void release() {
            released = true;
        }
    }

    @Test
    public void removingAGroupRecordsWhatLeavesAndDropsItsSlots() {
        // Group 0 (slots 0-1) holds group 1 (node at slot 2, slots 3-5) and group 2 (slot 6).
        Node node = new Node();
        Scope scope = new Scope();
        Object remembered = new Object();
        Object ownedListener = new Object();
        // One row per group: key, size in groups, parent (-1 for the root), first slot, and 1
        // where the group holds a node, as group 1 does at slot 2.
        int[] groups = {
            10, 3, -1, 0, 0,
            11, 1, 0, 2, 1,
            12, 1, 0, 6, 0,
        };
        SlotWriterTable table = new SlotWriterTable(groups, new Object[7]);
        // An anchor on group 2, checked afterwards to see that it moves up when group 1 is
        // removed.
        GroupAnchor owner = table.anchor(2);
        // Slots 3 and 5 hold remembered values, the second owned by the anchor on group 2; slot 4
        // holds a scope.
        table.slots = new Object[] {"a", "b", node, new RememberedHolder(remembered, null), scope,
            new RememberedHolder(ownedListener, owner), "c"};
        // Group 1 is the one the helper removes.
        table.currentGroup = 1;
        RememberTracker tracker = new RememberTracker();
        ComposeRuntimeHelpersKt.applyGroupChanges(table, tracker);
        // Leaving values come in slot order: the node, then each remembered value.
        assertEquals(Arrays.asList(node, remembered, ownedListener), tracker.leaving);
        assertEquals(Arrays.asList(5, -1, -1), toList(tracker.positions.get(0)));
        assertEquals(Arrays.asList(4, -1, -1), toList(tracker.positions.get(1)));
        assertEquals(Arrays.asList(2, 2, 0), toList(tracker.positions.get(2)));
        // The scope is released rather than reported as leaving.
        assertTrue(scope.released);
        assertTrue(tracker.releasingSet instanceof HashObjectSet);
        // Slots 2 to 5 are dropped and the gap closes, leaving "a", "b", "c".
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(table.slots));
        // Group 0 now counts itself and group 2 only, and the anchor on group 2 moves from 2 to 1.
        assertEquals(2, table.groupSize(0));
        assertEquals(1, owner.location);
    }

    @Test
    public void deactivatingClearsRememberedSlotsAndChecksTheTable() {
        Node node = new Node();
        Scope scope = new Scope();
        Object listener = new Object();
        RetainedListener retained = new RetainedListener() {
        };
        RememberedHolder holder = new RememberedHolder(listener, null);
        RememberedHolder kept = new RememberedHolder(retained, null);
        // A single root group with a node at slot 0 and no children.
        int[] groups = {20, 1, -1, 0, 1};
        SlotWriterTable table = new SlotWriterTable(groups, new Object[] {node, holder, kept, scope});
        RememberTracker tracker = new RememberTracker();
        // The node and the plain remembered value are reported, and that holder's slot becomes
        // ComposerCompanion.EMPTY; the holder of the RetainedListener stays in its slot.
        ComposeRuntimeHelpersKt.applyRemovals(table, tracker);
        assertEquals(Arrays.asList(node, listener), tracker.leaving);
        assertSame(kept, table.slots[2]);
        assertSame(ComposerCompanion.EMPTY, table.slots[1]);
        assertTrue(scope.released);

        // A table whose slot lookup disagrees with the walk is out of sync.
        SlotWriterTable broken = new SlotWriterTable(groups, new Object[] {node, holder, "x"}) {
            @Override
            public int slotIndexInGroup(int group, int localIndex) {
                // Every lookup lands one slot past the one the walk expects, which the helper
                // reports as a ComposeInternalError.
                return super.slotIndexInGroup(group, localIndex) + 1;
            }
        };
        assertTrue(assertThrows(ComposeInternalError.class, () -> ComposeRuntimeHelpersKt.applyRemovals(broken,
                new RememberTracker())).getMessage().contains("(Slot table is out of sync)"));
    }

    /**
     * Boxes an int array into a list for comparison with Arrays.asList.
     */
    private static List<Integer> toList(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) list.add(value);
        return list;
    }
}
