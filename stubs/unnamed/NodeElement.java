package unnamed;

/**
 * Stand-in for Compose UI's ModifierNodeElement: a modifier element that makes its node and
 * updates it when the element changes. The stand-in records it in the chain; its node is made on
 * demand.
 */
public abstract class NodeElement implements Modifier {
    public abstract ElementNode createNode();

    public abstract void update(ElementNode node);
}
