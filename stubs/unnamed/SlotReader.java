package unnamed;

/**
 * Stand-in for the Compose runtime's SlotReader: the group table (five ints a group, the fourth its
 * size counting itself, the second's top bit marking a node group) and each group's node.
 */
public final class SlotReader {
    public final int[] groups;
    public final Object[] nodes;

    public SlotReader(int[] groups, Object[] nodes) {
        this.groups = groups;
        this.nodes = nodes;
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public Object node(int group) {
        return nodes[group];
    }
}
