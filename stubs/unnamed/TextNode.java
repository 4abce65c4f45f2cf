package unnamed;

/** Stand-in for Compose's text layout node: its underline and weight. */
public final class TextNode {
    public Boolean underline;
    public Object weight;
}
