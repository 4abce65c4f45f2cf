package unnamed;

/** Stand-in for Compose UI's Ruler: a named line a layout can provide a position for. */
public final class Ruler {
    public final String name;

    public Ruler(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
