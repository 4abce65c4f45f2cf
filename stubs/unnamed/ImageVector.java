package unnamed;

/** Stand-in for Compose UI's ImageVector: a vector icon, known by its name (nothing is drawn). */
public final class ImageVector {
    public final String name;

    public ImageVector(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
