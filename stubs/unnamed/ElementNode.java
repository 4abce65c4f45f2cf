package unnamed;

/** Stand-in for Compose UI's Modifier.Node: the state a modifier element keeps on its layout node. */
public abstract class ElementNode {
}
