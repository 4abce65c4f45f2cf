package unnamed;

/** Stand-in for Material's Icon under this name (see IconKt). */
public final class Icons {
    private Icons() {
    }

    public static void icon(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconKt.Icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** The trailing chevron of a list row (Icons.AutoMirrored.Rounded.KeyboardArrowRight). */
    public static ImageVector trailing() {
        return new ImageVector("AutoMirrored.Rounded.KeyboardArrowRight");
    }
}
