package unnamed;

/** The theme local (ThemeColors.local) under this name. */
public final class LocalThemeColors {
    public static final LocalKey key = ThemeColors.local;

    private LocalThemeColors() {
    }
}
