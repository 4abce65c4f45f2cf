package unnamed;

/** Stand-in for a drawing node's animated colour. */
public final class BrushHolder {
    public AnimatedValue color;
}
