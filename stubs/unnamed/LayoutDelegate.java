package unnamed;

/** Stand-in for Compose UI's LayoutNodeLayoutDelegate: the constraints the node was last measured with. */
public final class LayoutDelegate {
    public final Constraints constraints = new Constraints();
}
