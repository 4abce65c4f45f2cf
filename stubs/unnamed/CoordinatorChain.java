package unnamed;

/** Stands in for Compose's NodeChain: a node's coordinators, of which a hit test starts at the outer one. */
public final class CoordinatorChain {
    public Object outer;
}
