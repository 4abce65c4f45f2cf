package unnamed;

/** Stand-in for the Compose runtime's ComputedValueHolder: a local's default, worked out at each read. */
public final class PolicyHolder {
    public final BlockTransform compute;

    public PolicyHolder(BlockTransform compute) {
        this.compute = compute;
    }

    /** The default as seen from map, the locals at the reading position. */
    public Object read(CompositionLocalMap map) {
        return compute.invoke(map);
    }
}
