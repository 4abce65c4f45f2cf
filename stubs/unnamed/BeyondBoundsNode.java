package unnamed;

/** Stand-in for Compose foundation's BeyondBoundsLayout modifier node: gives the beyond-bounds info of its list. */
public class BeyondBoundsNode extends Node {
    public BeyondBoundsInfo info;

    public BeyondBoundsInfo beyondBoundsInfo() {
        return info;
    }
}
