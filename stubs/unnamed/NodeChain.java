package unnamed;

/** Stand-in for Compose UI's NodeChain: a layout node's modifier nodes from head (outermost) to tail. */
public final class NodeChain {
    public final TailNode tail = new TailNode();
    public Node head = tail;
}
