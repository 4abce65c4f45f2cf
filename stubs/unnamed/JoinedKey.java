package unnamed;

/** Stand-in for the Compose runtime's JoinedKey: a key made of two keys (either may itself be joined). */
public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}
