package unnamed;

/** The theme local (ThemeColors.local) under this name. */
public final class ThemeLocals {
    public static final CompositionLocal localTheme = ThemeColors.local;
    public static final CompositionLocalKey LOCAL_THEME = (CompositionLocalKey) ThemeColors.local;

    private ThemeLocals() {
    }
}
