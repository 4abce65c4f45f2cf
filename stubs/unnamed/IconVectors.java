package unnamed;

/** Stand-in for Material's icon set under this name: the check mark (Icons.Rounded.Check). */
public final class IconVectors {
    private IconVectors() {
    }

    public static ImageVector check() {
        return new ImageVector("Rounded.Check");
    }
}
