/*
 * Batches the clearing of the nodes and childNodes sets into a single pending action on the owner.
 * The first scheduleInvalidation queues a method reference to invalidateNodes in the owner's
 * pendingActions and sets the invalidated flag. Further calls do nothing until invalidateNodes
 * empties both sets and clears the flag.
 */
package unnamed;

public final class NodeInvalidator {
    public final FocusController config;
    public final OwnerView owner;
    public final ScatterSet nodes = new ScatterSet();
    public final ScatterSet childNodes = new ScatterSet();
    /**
     * True from scheduling until invalidateNodes runs; while set, scheduleInvalidation queues
     * nothing.
     */
    public boolean invalidated;

    public NodeInvalidator(FocusController config, OwnerView owner) {
        this.config = config;
        this.owner = owner;
        ScatterSet empty = ScatterSet.EMPTY;
    }

    public final void scheduleInvalidation() {
        if (!this.invalidated) {
            MethodReference invalidator = new MethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 2);
            ObjectList actions = this.owner.pendingActions;
            if (!actions.contains(invalidator)) {
                actions.add(invalidator);
            }
            this.invalidated = true;
        }
    }

    /** Runs once changes are applied: the scheduled nodes are taken and the next change schedules again. */
    public final void invalidateNodes() {
        nodes.elements.clear();
        childNodes.elements.clear();
        this.invalidated = false;
    }
}
