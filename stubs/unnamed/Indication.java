package unnamed;

/** Stand-in for the indication of a clickable (its pressed effect), by kind; nothing is drawn. */
public final class Indication {
    public final int kind;

    public Indication(int kind) {
        this.kind = kind;
    }
}
