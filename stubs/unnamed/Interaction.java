package unnamed;

/** Stand-in for Compose foundation's MutableInteractionSource (nothing is pressed or hovered here); kind tells the sheet's chips apart. */
public final class Interaction {
    public final int kind;

    public Interaction(int kind) {
        this.kind = kind;
    }
}
