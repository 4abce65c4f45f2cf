/*
 * Decides dark mode from the context's configuration alone. Masking uiMode keeps only the night
 * bits, so UI_MODE_NIGHT_NO and undefined both give false.
 */
package unnamed;

/** Whether the dark theme is on (the system's night mode, as isSystemInDarkTheme reads it). */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isDarkTheme(Composer composer) {
        android.content.Context context = (android.content.Context) composer.consume(CompositionLocals.localContext);
        return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }
}
