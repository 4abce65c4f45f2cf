package unnamed;

public final class NodeInvalidator {
    public final InvalidationConfig config;
    public final OwnerView owner;
    public final MutableNodeSet nodes = new MutableNodeSet();
    public final MutableNodeSet childNodes = new MutableNodeSet();
    public boolean invalidated;

    public NodeInvalidator(InvalidationConfig config, OwnerView owner) {
        this.config = config;
        this.owner = owner;
        MutableNodeSet empty = NodeSets.EMPTY;
    }

    /**
     * Once invalidated is set it stays true here, so later calls queue nothing. The contains check
     * keeps the pending list free of a duplicate entry.
     */
    public final void scheduleInvalidation() {
        if (!this.invalidated) {
            MethodReference invalidator = new MethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 2);
            ActionList actions = this.owner.pendingActions;
            if (!actions.contains(invalidator)) {
                actions.add((Object) invalidator);
            }
            this.invalidated = true;
        }
    }
}
