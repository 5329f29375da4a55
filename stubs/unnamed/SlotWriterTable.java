// Stand-in for the UI toolkit's slot-table writer: groups (key, size, parent, data start, node flag) over a slot array.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class SlotWriterTable {
    public static final int KEY = 0;
    public static final int SIZE = 1;
    public static final int PARENT = 2;
    public static final int DATA = 3;
    public static final int NODE = 4;
    public static final int FIELDS = 5;

    /** FIELDS ints per group, in pre-order; SIZE counts the group and all its descendants. */
    public int[] groups;
    public Object[] slots;
    public int currentGroup;
    public final ArrayList<GroupAnchor> anchors = new ArrayList<>();

    public SlotWriterTable(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
    }

    public GroupAnchor anchor(int group) {
        GroupAnchor anchor = new GroupAnchor(group);
        anchors.add(anchor);
        return anchor;
    }

    public int groupIndexToAddress(int index) {
        return index;
    }

    public int slotAddress(int index) {
        return index;
    }

    public int slotsSize() {
        return slots.length;
    }

    public int groupSize(int group) {
        return groups[group * FIELDS + SIZE];
    }

    /** The first data slot of the group at address; past the last group, the end of the slots. */
    public int dataIndex(int[] groups, int address) {
        return address * FIELDS >= groups.length ? slotsSize() : groups[address * FIELDS + DATA];
    }

    /** The first slot after the group's node slot. */
    public int slotStart(int[] groups, int address) {
        return address * FIELDS >= groups.length ? slotsSize() : dataIndex(groups, address) + groups[address * FIELDS + NODE];
    }

    public int slotIndexInGroup(int group, int localIndex) {
        return slotStart(groups, groupIndexToAddress(group)) + localIndex;
    }

    public Object nodeAt(int group) {
        return groups[group * FIELDS + NODE] != 0 ? slots[dataIndex(groups, group)] : null;
    }

    public int anchorIndex(GroupAnchor anchor) {
        return anchor.location;
    }

    public int getCurrentGroupEnd() {
        return currentGroup + groupSize(currentGroup);
    }

    /** Removes the current group with its descendants and their slots; currentGroup then names the next group. */
    public void removeCurrentGroup() {
        int start = currentGroup;
        int count = groupSize(start);
        int dataStart = dataIndex(groups, start);
        int removedSlots = dataIndex(groups, start + count) - dataStart;
        for (int parent = groups[start * FIELDS + PARENT]; parent >= 0; parent = groups[parent * FIELDS + PARENT]) {
            groups[parent * FIELDS + SIZE] -= count;
        }
        int[] kept = new int[groups.length - count * FIELDS];
        System.arraycopy(groups, 0, kept, 0, start * FIELDS);
        System.arraycopy(groups, (start + count) * FIELDS, kept, start * FIELDS, kept.length - start * FIELDS);
        for (int at = start * FIELDS; at < kept.length; at += FIELDS) {
            kept[at + DATA] -= removedSlots;
            if (kept[at + PARENT] > start) kept[at + PARENT] -= count;
        }
        groups = kept;
        Object[] keptSlots = Arrays.copyOf(slots, slots.length - removedSlots);
        System.arraycopy(slots, dataStart + removedSlots, keptSlots, dataStart, keptSlots.length - dataStart);
        slots = keptSlots;
        for (GroupAnchor anchor : anchors) {
            if (anchor.location >= start + count) anchor.location -= count;
            else if (anchor.location >= start) anchor.location = Integer.MIN_VALUE;
        }
    }
}
