// Stand-in for the UI toolkit's composer: runs composable functions against a slot table of keyed groups.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The slot table is a tree of groups. Each group has a key, the slots its code reads and writes in
 * call order (remembered values, compared arguments) and its child groups. A group started with a
 * key that the old table holds further on reuses that group and drops the ones in between; a key
 * not found inserts a new group, so a branch that comes or goes leaves its siblings' slots aligned.
 * Groups not reached again by the end of their parent are removed and their remembered observers
 * forgotten.
 */
public class Composer {
    /** The composer that is composing now (on the main thread), or null. */
    public static Composer composing;

    private static final int RESTART = 0;
    private static final int REPLACE = 1;
    private static final int NODE = 2;

    public int compoundKeyHash;
    public boolean inserting;
    public LocalMap locals = new LocalMap();
    /** Schedules the recompositions of this composer's root; null when nothing drives it. */
    public RecompositionScheduler scheduler;
    /** The host view that shows this composition, or null. */
    public ComposeHostView host;
    /** The nodes emitted at the top of the root, each with its child nodes, after each composition. */
    public final ArrayList<UiNode> rootNodes = new ArrayList<>();

    private final Group root = new Group(0, REPLACE);
    private Frame frame;
    private final ArrayList<RememberObserver> leaving = new ArrayList<>();
    private final ArrayList<RememberObserver> entering = new ArrayList<>();
    private final ArrayList<Runnable> afterComposition = new ArrayList<>();

    private static final class Group {
        final int key;
        final int kind;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        UiNode node;
        RestartScope scope;

        Group(int key, int kind) {
            this.key = key;
            this.kind = kind;
        }
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        final int hash;
        final Frame parent;
        int slot;
        int child;

        Frame(Group group, boolean inserting, int hash, Frame parent) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
            this.parent = parent;
        }
    }

    /**
     * Composes the root: the first time by running content, later by running the restart block that
     * the root's first restart group stored, if any. Then forgotten values are told, the node tree
     * is collected, new remembered values are told and the after-composition actions run.
     */
    public void compose(EffectBlock content) {
        Composer previous = composing;
        composing = this;
        try {
            frame = new Frame(root, false, 0, null);
            publish();
            RestartScope first = root.children.isEmpty() ? null : root.children.get(0).scope;
            EffectBlock restart = first == null ? null : first.block;
            if (restart != null) {
                restart.invoke(this, 1);
            } else {
                content.invoke(this, 0);
            }
            endGroup();
        } finally {
            composing = previous;
        }
        rootNodes.clear();
        collectNodes(root, rootNodes);
        dispatchEffects();
    }

    /** Removes every group, forgetting what they remembered (the composition is disposed). */
    public void dispose() {
        for (Group group : root.children) {
            forget(group);
        }
        root.children.clear();
        rootNodes.clear();
        dispatchEffects();
    }

    private void dispatchEffects() {
        ArrayList<RememberObserver> left = new ArrayList<>(leaving);
        ArrayList<RememberObserver> entered = new ArrayList<>(entering);
        ArrayList<Runnable> actions = new ArrayList<>(afterComposition);
        leaving.clear();
        entering.clear();
        afterComposition.clear();
        for (RememberObserver observer : left) {
            observer.onForgotten();
        }
        for (RememberObserver observer : entered) {
            observer.onRemembered();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** Runs action once the current composition has been applied. */
    public void runAfterComposition(Runnable action) {
        afterComposition.add(action);
    }

    private static void collectNodes(Group group, List<UiNode> out) {
        for (Group child : group.children) {
            if (child.node != null) {
                child.node.children.clear();
                collectNodes(child, child.node.children);
                out.add(child.node);
            } else {
                collectNodes(child, out);
            }
        }
    }

    /** Copies the state that callers read as fields. */
    private void publish() {
        compoundKeyHash = frame.hash;
        inserting = frame.inserting;
    }

    private Group startGroup(int key, int kind) {
        Frame parent = frame;
        ArrayList<Group> children = parent.group.children;
        Group group = null;
        if (!parent.inserting) {
            for (int i = parent.child; i < children.size(); i++) {
                Group candidate = children.get(i);
                if (candidate.key == key && candidate.kind == kind) {
                    removeGroups(children.subList(parent.child, i));
                    group = candidate;
                    break;
                }
            }
        }
        boolean created = group == null;
        if (created) {
            group = new Group(key, kind);
            children.add(parent.child, group);
        }
        parent.child++;
        frame = new Frame(group, parent.inserting || created, Integer.rotateLeft(parent.hash, 3) ^ key, parent);
        publish();
        return group;
    }

    private void endGroup() {
        Frame ended = frame;
        ArrayList<Group> children = ended.group.children;
        removeGroups(children.subList(ended.child, children.size()));
        List<Object> extraSlots = ended.group.slots.subList(ended.slot, ended.group.slots.size());
        for (Object value : extraSlots) {
            if (value instanceof RememberObserver) leaving.add((RememberObserver) value);
        }
        extraSlots.clear();
        frame = ended.parent;
        if (frame != null) publish();
    }

    private void removeGroups(List<Group> groups) {
        for (Group group : groups) {
            forget(group);
        }
        groups.clear();
    }

    private void forget(Group group) {
        for (Group child : group.children) {
            forget(child);
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            Object value = group.slots.get(i);
            if (value instanceof RememberObserver) leaving.add((RememberObserver) value);
        }
    }

    public Composer startRestartGroup(int key) {
        Group group = startGroup(key, RESTART);
        if (group.scope == null) group.scope = new RestartScope();
        return this;
    }

    public RestartScope endRestartGroup() {
        RestartScope scope = frame.group.scope;
        endGroup();
        return scope;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, REPLACE);
    }

    public void startReusableNode() {
        startGroup(125, NODE);
    }

    public void createNode(NodeFactory factory) {
        frame.group.node = factory.create();
    }

    public void useNode() {
    }

    /** The node of the innermost node group, for the node setters. */
    public UiNode currentNode() {
        for (Frame f = frame; f != null; f = f.parent) {
            if (f.group.node != null) return f.group.node;
        }
        return null;
    }

    /** Ends a node group (true) or a replace group (false). */
    public void end(boolean isNode) {
        endGroup();
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    public Object rememberedValue() {
        Frame f = frame;
        if (f.inserting) return ComposerCompanion.EMPTY;
        ArrayList<Object> slots = f.group.slots;
        if (f.slot == slots.size()) slots.add(ComposerCompanion.EMPTY);
        return slots.get(f.slot++);
    }

    public void updateRememberedValue(Object value) {
        Frame f = frame;
        Object old = null;
        if (f.inserting) {
            f.group.slots.add(value);
            f.slot++;
        } else {
            old = f.group.slots.set(f.slot - 1, value);
            if (old instanceof RememberObserver && old != value) leaving.add((RememberObserver) old);
        }
        if (value instanceof RememberObserver && old != value) entering.add((RememberObserver) value);
    }

    private boolean changedSlot(Object value, boolean identity) {
        Frame f = frame;
        ArrayList<Object> slots = f.group.slots;
        if (!f.inserting && f.slot < slots.size()) {
            Object old = slots.get(f.slot++);
            if (identity ? old == value : Objects.equals(old, value)) return false;
            slots.set(f.slot - 1, value);
            return true;
        }
        slots.add(f.slot++, value);
        return true;
    }

    public boolean changed(Object value) {
        return changedSlot(value, false);
    }

    public boolean changed(int value) {
        return changedSlot(value, false);
    }

    public boolean changed(boolean value) {
        return changedSlot(value, false);
    }

    public boolean changed(float value) {
        return changedSlot(value, false);
    }

    public boolean changed(long value) {
        return changedSlot(value, false);
    }

    public boolean changedInstance(Object value) {
        return changedSlot(value, true);
    }

    public Object consume(CompositionLocal local) {
        return locals.get(local);
    }

    public LocalMap currentCompositionLocalMap() {
        return locals;
    }
}
