/*
 * Collects static helpers for index checks, failure results and theme lookups at a composer. The
 * index checks throw IndexOutOfBoundsException with both numbers in the message, and the theme
 * helpers read from the current composition.
 */
package unnamed;

import kotlin.ResultKt;

/** Kotlin's precondition checks and failure helpers. */
public class Preconditions {
    public static void checkElementIndex(int index, int size) {
        // Element index: only 0..size-1 is valid, so a size of 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Position index also accepts size itself, as for inserting at the end: index 3 passes
        // with size 3, and index 4 fails.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void illegalArgument(String message) {
        // Always throws, so a call to this never returns normally.
        throw new IllegalArgumentException(message);
    }

    /** A failed kotlin.Result holding exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The chevron at the end of a row that opens something (Icons.AutoMirrored.Rounded.KeyboardArrowRight). */
    public static ImageVector trailingIcon() {
        return new ImageVector("AutoMirrored.Rounded.KeyboardArrowRight");
    }

    /** MaterialTheme.colorScheme at the composer. */
    public static androidx.compose.material3.ColorScheme colorScheme(Composer composer) {
        // Reads the CompositionLocal currently provided, so it returns whatever an enclosing
        // MaterialTheme set.
        return (androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.MaterialThemeKt.LocalColorScheme);
    }

    /** The theme's text styles at the composer (see ColorPairs). */
    public static ThemeColors.TextStyles typography(Composer composer) {
        return ColorPairs.typography(composer);
    }
}
