package unnamed;

/** Stand-in for Compose foundation's fill modifier element (Modifier.fillMaxWidth()), recorded by name. */
public final class SizeModifier implements Modifier {
    public final String name;

    SizeModifier(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
