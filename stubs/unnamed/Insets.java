package unnamed;

/** Stand-in for a layout's placement details: the layer block children are placed with. */
public final class Insets {
    public Object offset;
}
