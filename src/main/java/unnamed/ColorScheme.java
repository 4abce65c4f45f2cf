/*
 * Adds no members of its own and passes the colours, typography and shapes straight to
 * ThemeColors.
 */
package unnamed;

import androidx.compose.material3.Shapes;

/** The app's theme under the name some screens cast it to (see ThemeColors). */
public final class ColorScheme extends ThemeColors {
    ColorScheme(CourseColors colors, TextStyles typography, Shapes shapes) {
        super(colors, typography, shapes);
    }
}
