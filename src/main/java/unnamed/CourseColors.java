/*
 * Turns the Material colour scheme and the app's palette into plain ARGB long fields, built once
 * through of and then read by the timetable, classroom and slot-sheet screens. Many fields repeat
 * one source colour under different names: onSurface feeds onSurface, textPrimary and primaryText,
 * onSurfaceVariant feeds five fields, and primaryContainer feeds accentSoft, primaryContainer,
 * selectedColor and surfaceTint.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;

/** The app's named colours (ARGB longs) as the timetable and classroom screens read them, made from the theme. */
public final class CourseColors {
    public long courseBackground, courseContent, borrowedBackground, borrowedContent, lockedBackground, lockedContent;
    public long examBackground, examContent, otherBackground, otherContent;
    public long cardSurface, surfaceColor, surfaceTint, accent, primary, onSurface, muted;
    public long primaryText, secondaryText, secondaryTextColor;
    /** The course slot sheet's colours: text, the accent's content and soft container, chips, danger. */
    public long textPrimary, textSecondary, onAccent, accentSoft, onAccentSoft, surfaceVariant, danger;
    /** The Material scheme's own names the classroom grid reads. */
    public long outlineVariant, primaryContainer, onPrimaryContainer, onSurfaceVariant;
    /** A course chip's colour, picked or not. */
    public long selectedColor, unselectedColor;

    /** From the Material scheme and the app's palette (course colour 0 for courses, the status colours for the rest). */
    public static CourseColors of(ColorScheme scheme, ColorSchemeData palette) {
        // Every field is assigned below; one left out would stay 0, which reads as fully
        // transparent black.
        CourseColors c = new CourseColors();
        c.textPrimary = scheme.onSurface.value;
        c.textSecondary = scheme.onSurfaceVariant.value;
        c.onAccent = scheme.onPrimary.value;
        c.accentSoft = scheme.primaryContainer.value;
        c.onAccentSoft = scheme.onPrimaryContainer.value;
        c.surfaceVariant = scheme.surfaceVariant.value;
        c.danger = palette.danger.value;
        c.outlineVariant = scheme.outlineVariant.value;
        c.primaryContainer = scheme.primaryContainer.value;
        c.onPrimaryContainer = scheme.onPrimaryContainer.value;
        c.onSurfaceVariant = scheme.onSurfaceVariant.value;
        c.selectedColor = scheme.primaryContainer.value;
        c.unselectedColor = scheme.surfaceVariant.value;
        // Course cells take the palette's colour 0, not any course's own colorIndex.
        c.courseBackground = palette.containerColor(0);
        c.courseContent = palette.contentColor(0);
        // Borrowed entries use the warning pair, exams the danger container with danger text, and
        // other entries the secondary container pair.
        c.borrowedBackground = palette.warning.value;
        c.borrowedContent = palette.onWarning.value;
        // Locked entries share the surfaceVariant pair with unselectedColor and surfaceVariant, so
        // they look like an unpicked chip.
        c.lockedBackground = scheme.surfaceVariant.value;
        c.lockedContent = scheme.onSurfaceVariant.value;
        c.examBackground = palette.dangerContainer.value;
        c.examContent = palette.danger.value;
        c.otherBackground = scheme.secondaryContainer.value;
        c.otherContent = scheme.onSecondaryContainer.value;
        c.cardSurface = scheme.surfaceContainer.value;
        c.surfaceColor = scheme.surface.value;
        // surfaceTint here is primaryContainer, not the scheme's own surfaceTint colour.
        c.surfaceTint = scheme.primaryContainer.value;
        c.accent = scheme.primary.value;
        c.primary = scheme.primary.value;
        c.onSurface = scheme.onSurface.value;
        c.primaryText = scheme.onSurface.value;
        c.secondaryText = scheme.onSurfaceVariant.value;
        c.secondaryTextColor = scheme.onSurfaceVariant.value;
        // muted is the scheme's outline, a stronger line than outlineVariant.
        c.muted = scheme.outline.value;
        return c;
    }
}
