package unnamed;

/** Stand-in for Compose UI's DialogProperties: the defaults mask it was made with. */
public final class DialogOptions {
    public final int defaults;

    public DialogOptions(int defaults) {
        this.defaults = defaults;
    }
}
