package unnamed;

/** Stand-in for a text style's font weight as a text node reads it. */
public final class TextSpec {
    public Object weight;
}
