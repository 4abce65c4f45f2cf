package unnamed;

/** Stand-in for Compose foundation's Arrangement.Horizontal constants (SpaceBetween, ...): kept by name, nothing is placed. */
public final class HorizontalArrangement {
    public final String name;

    public HorizontalArrangement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
