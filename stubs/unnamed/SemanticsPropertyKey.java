package unnamed;

/** Stand-in for Compose UI's SemanticsPropertyKey: a semantics property by name. */
public final class SemanticsPropertyKey {
    /**
     * Keeps only a name; Compose's key also has a merge policy.
     */
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
