package unnamed;

/** Stand-in for Compose UI's DelegatingNode: a modifier node that hands its work to a chain of delegates. */
public class DelegatingNode extends Node {
    public Node delegate;
}
