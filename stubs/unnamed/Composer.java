/*
 * Unlike the runtime, node groups always use key 125, property setters run on the node at once
 * instead of going through an applier, and the skipping, defaults and inserting queries give fixed
 * answers.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Compose runtime's composer (androidx.compose.runtime.Composer/ComposerImpl).
 * Every composer name of the app's code (Composer2, ComposerInstance, ComposerImpl, ...) is a
 * subclass in one chain, and the one object a composition uses is of the last, so it passes every
 * cast. Remembered values are kept by call position: a tree of groups, matched by key in call order
 * on each pass, each holding its slots in order. A pass always re-runs every group (nothing is
 * skipped), emits the node tree anew, and a state write recomposes the whole composition.
 */
public class Composer {
    /** A group of the slot table: its key, its slots in call order, its child groups. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        Object locals;

        Group(int key) {
            this.key = key;
        }
    }

    /** An open group during a pass. */
    static final class Frame {
        final Group group;
        final ArrayList<Group> oldChildren;
        final ArrayList<Group> newChildren = new ArrayList<>();
        final boolean node;
        final LocalMap locals;
        int slot;

        Frame(Group group, boolean node, LocalMap locals) {
            this.group = group;
            this.oldChildren = group.children;
            this.node = node;
            this.locals = locals;
        }
    }

    public final Composition composition;
    /** Nodes are emitted anew on every pass, so the composer is always inserting them. */
    public boolean inserting = true;
    /** The compound key hash of the group opened last, as the app's code reads it (field forms). */
    public long compoundKeyHash;
    public long compositeKeyHash;
    final ArrayList<Frame> frames = new ArrayList<>();
    final ArrayList<LayoutNode> nodes = new ArrayList<>();
    LocalMap locals;

    Composer(Composition composition) {
        this.composition = composition;
    }

    // ---- one pass ------------------------------------------------------------------------------

    void beginPass(Group root, LayoutNode rootNode, LocalMap rootLocals) {
        frames.clear();
        nodes.clear();
        nodes.add(rootNode);
        locals = rootLocals;
        frames.add(new Frame(root, false, rootLocals));
    }

    void endPass() {
        while (frames.size() > 1) {
            endGroup();
        }
        Frame last = frames.remove(0);
        finish(last);
    }

    private Frame frame() {
        return frames.get(frames.size() - 1);
    }

    private void finish(Frame f) {
        for (Group old : f.oldChildren) {
            if (!f.newChildren.contains(old)) {
                composition.forget(old);
            }
        }
        f.group.children = f.newChildren;
    }

    // ---- groups --------------------------------------------------------------------------------

    void startGroup(int key, boolean node) {
        Frame parent = frame();
        Group found = null;
        for (Group g : parent.oldChildren) {
            if (g.key == key && !parent.newChildren.contains(g)) {
                found = g;
                break;
            }
        }
        if (found == null) {
            found = new Group(key);
        }
        parent.newChildren.add(found);
        frames.add(new Frame(found, node, locals));
        keyHashChanged();
    }

    private void keyHashChanged() {
        compoundKeyHash = getCompoundKeyHash();
        compositeKeyHash = compoundKeyHash;
    }

    public void endGroup() {
        if (frames.size() <= 1) {
            return;
        }
        Frame f = frames.remove(frames.size() - 1);
        finish(f);
        locals = f.locals;
        if (f.node && nodes.size() > 1) {
            nodes.remove(nodes.size() - 1);
        }
        keyHashChanged();
    }

    /** endGroup(true) and end(true) close a node group, endGroup(false) a plain one. */
    public void endGroup(boolean node) {
        endGroup();
    }

    public void end(boolean node) {
        endGroup();
    }

    public void startRestartGroup(int key) {
        startGroup(key, false);
    }

    public ScopeUpdateScope endRestartGroup() {
        endGroup();
        return new ScopeUpdateScope(composition);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key, false);
    }

    public void endReplaceableGroup() {
        endGroup();
    }

    public void endReplaceableGroup(boolean unused) {
        endGroup();
    }

    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    public void endReplaceGroup() {
        endGroup();
    }

    public void endReplaceGroup(boolean unused) {
        endGroup();
    }

    public void startDefaults() {
        startGroup(-127, false);
    }

    public void endDefaults() {
        endGroup();
    }

    /**
     * Always true here, so default-argument expressions are evaluated again on every pass.
     */
    public boolean getDefaultsInvalid() {
        return true;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return true;
    }

    /**
     * Empty in this stub; because shouldExecute always returns true, callers do not take their
     * skipping branch.
     */
    public void skipToGroupEnd() {
    }

    public boolean getInserting() {
        return inserting;
    }

    public boolean isInserting() {
        return inserting;
    }

    // ---- slots ---------------------------------------------------------------------------------

    public Object rememberedValue() {
        Frame f = frame();
        ArrayList<Object> slots = f.group.slots;
        Object value;
        if (f.slot < slots.size()) {
            value = slots.get(f.slot);
        } else {
            value = ComposerCompanion.EMPTY;
            slots.add(value);
        }
        f.slot++;
        return value;
    }

    public void updateRememberedValue(Object value) {
        Frame f = frame();
        int index = f.slot - 1;
        Object old = f.group.slots.set(index, value);
        if (old != value) {
            composition.forgetValue(old);
            composition.remembered(value);
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ComposerCompanion.EMPTY || !java.util.Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedFlag(boolean value) {
        return changed(value);
    }

    /** The remember form: the value at this position, computed on the first pass. */
    public Object remember(Function0 calculation) {
        Object value = rememberedValue();
        if (value == ComposerCompanion.EMPTY) {
            value = calculation.invoke();
            updateRememberedValue(value);
        }
        return value;
    }

    // ---- nodes ---------------------------------------------------------------------------------

    public void startNode() {
        startGroup(125, true);
    }

    public void startReusableNode() {
        startGroup(125, true);
    }

    public void startNodeConstruction() {
        startGroup(125, true);
    }

    /** Makes the node from its factory and adds it under the current node. */
    public void createNode(Object factory) {
        // A factory result that is not a LayoutNode is replaced by a placeholder node named
        // Layout.
        Object made = ((Function0) factory).invoke();
        LayoutNode node = made instanceof LayoutNode ? (LayoutNode) made : new LayoutNode("Layout");
        addNode(node);
        nodes.add(node);
    }

    /**
     * Pushes a new node that is never added to a parent, instead of reusing the node from the
     * previous pass.
     */
    public void useNode() {
        nodes.add(new LayoutNode("Layout"));
    }

    public void endNode() {
        endGroup();
    }

    /** endNode(true) of the app's code: closes the node group. */
    public void endNode(boolean node) {
        endGroup();
    }

    public LayoutNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Adds a node under the current one without opening it. */
    public void addNode(LayoutNode node) {
        currentNode().add(node);
    }

    /** Emits a node and runs its content with it as the parent. */
    public void emit(LayoutNode node, Function0 content) {
        startGroup(125, true);
        addNode(node);
        nodes.add(node);
        if (content != null) {
            content.invoke();
        }
        endGroup();
    }

    /** Applies a node property: the setter gets the current node and the value. */
    public void apply(Object value, Function2 setter) {
        // The runtime records this change for its applier; here the setter runs at once on the
        // node on top of the stack.
        setter.invoke(currentNode(), value);
    }

    // ---- composition locals ------------------------------------------------------------------

    public Object consume(Object local) {
        CompositionLocal key = (CompositionLocal) local;
        return locals.read(key, this);
    }

    public LocalMap currentLocals() {
        return locals;
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    public LocalMap localMap() {
        return locals;
    }

    public LocalMap getCurrentCompositionLocalMap() {
        return locals;
    }

    public LocalMap currentCompositionLocalMap() {
        return locals;
    }

    public LocalMap currentCompositionLocalScope() {
        return locals;
    }

    /** Values provided for the group that follows, up to endProviders. */
    public void startProviders(ProvidedValue[] values) {
        startGroup(201, false);
        locals = locals.plus(values);
    }

    public void endProviders() {
        endGroup();
    }

    /**
     * A plain fold with 31 over the keys of the open groups, so its values do not match the
     * runtime's hash. For example, the root key 0 followed by groups with keys 100 and 125 gives
     * (0·31+100)·31+125 = 3225.
     */
    public int getCompoundKeyHash() {
        int hash = 0;
        for (Frame f : frames) {
            hash = hash * 31 + f.group.key;
        }
        return hash;
    }
}
