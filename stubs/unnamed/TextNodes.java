package unnamed;

/** Stand-in for the setters of a text layout node. */
public final class TextNodes {
    private TextNodes() {
    }

    public static void setUnderline(TextNode node, Boolean underline) {
        node.underline = underline;
    }

    public static void setWeight(TextNode node, Object weight) {
        node.weight = weight;
    }
}
