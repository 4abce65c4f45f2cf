/*
 * Reads the ThemeColors provided at the composer's position through ThemeColors.local and returns
 * its colours or its text styles; a value of another type there makes the cast throw.
 */
package unnamed;

/** The theme's colours and text styles at the composer (see ThemeColors). */
public final class ColorPairs {
    private ColorPairs() {
    }

    public static CourseColors colors(Composer composer) {
        return ((ThemeColors) composer.consume(ThemeColors.local)).colors;
    }

    public static ThemeColors.TextStyles typography(Composer composer) {
        return ((ThemeColors) composer.consume(ThemeColors.local)).typography;
    }
}
