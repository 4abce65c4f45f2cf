package unnamed;

/** Stand-in for the indication of a clickable (its pressed effect), by kind; nothing is drawn. */
public final class ClipCallbackHolder {
    public final int kind;

    public ClipCallbackHolder(int kind) {
        this.kind = kind;
    }
}
