package unnamed;

/** Stand-in for the Material icons the app's code builds under this name. */
public final class AppIcons {
    private static ImageVector copy;

    private AppIcons() {
    }

    public static ImageVector copyIcon() {
        if (copy == null) {
            copy = new ImageVector("Rounded.ContentCopy");
        }
        return copy;
    }
}
