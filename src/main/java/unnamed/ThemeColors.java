/*
 * Gathers the theme the screens draw with: CourseColors built from the Material scheme plus a
 * light scheme, text styles renamed from the Material type scale, the Material shapes, a fixed
 * tween and a fixed dialog shape. current reads the three Material locals at a composer and builds
 * a new object on each call, so it follows whatever MaterialThemeContent provides there.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;

/**
 * The app's theme as its screens read it from ThemeColors.local: the named colours, the text
 * styles, the shapes and the motion, made from the Material theme that MaterialThemeContent sets.
 */
public class ThemeColors {
    /** Provided by the app's frame inside MaterialThemeContent; no default. */
    public static final CompositionLocalKey local = new CompositionLocalKey(null);

    public final CourseColors colors;
    /**
     * The same reference as colors, kept under a second name.
     */
    public final CourseColors courseColors;
    public final TextStyles typography;
    public final Shapes shapes;
    /**
     * Built per instance from no inputs, so every theme gets the same motion and dialog shape.
     */
    public final Motion motion = new Motion();
    public final Selection selectionColors = new Selection();

    ThemeColors(CourseColors colors, TextStyles typography, Shapes shapes) {
        this.colors = colors;
        this.courseColors = colors;
        this.typography = typography;
        this.shapes = shapes;
    }

    /** The theme of the Material scheme, palette, shapes and type scale in force at the composer. */
    public static ColorScheme current(Composer composer) {
        // Both colour inputs come from composition locals, so the result changes with the
        // providers above this composer.
        CourseColors colors = CourseColors.of((androidx.compose.material3.ColorScheme) composer.consume(MaterialThemeKt.LocalColorScheme),
                (ColorSchemeData) composer.consume(MaterialColorSchemes.lightLocalScheme));
        return new ColorScheme(colors, new TextStyles((Typography) composer.consume(MaterialThemeKt.LocalTypography)),
                (Shapes) composer.consume(MaterialThemeKt.LocalShapes));
    }

    /** The app's text styles under the names its screens read, from the Material type scale. */
    public static final class TextStyles {
        public final TextStyle titleStyle, bodyStyle, labelStyle, title, body, caption, label;
        /** The Material scale's own names the classroom grid reads. */
        public final TextStyle labelMedium, bodySmall, labelSmall;

        TextStyles(Typography type) {
            // Each pair of names shares one converted style object, so title and titleStyle are
            // always the same reference.
            titleStyle = title = style(type.titleMedium);
            bodyStyle = body = style(type.bodyMedium);
            labelStyle = label = style(type.labelMedium);
            caption = style(type.bodySmall);
            labelMedium = label;
            bodySmall = caption;
            // labelSmall is the only style not also reachable under an app name.
            labelSmall = style(type.labelSmall);
        }

        private static TextStyle style(androidx.compose.ui.text.TextStyle s) {
            // Only size, weight, letter spacing and line height carry over, each unit's value
            // rewrapped as sp. Anything else in the Material style, such as its font family, is
            // dropped.
            return new TextStyle(0L, TextUnits.sp(s.fontSize.value), s.fontWeight, TextUnits.sp(s.letterSpacing.value), TextUnits.sp(s.lineHeight.value));
        }
    }

    /** The theme's animation: a short tween. */
    public static final class Motion {
        public FiniteAnimationSpec spec() {
            return new FiniteAnimationSpec(300);
        }
    }

    /** The shape of the theme's dialogs (Material's extra-large corners). */
    public static final class Selection {
        public final TargetStyle target = unnamed.Shapes.rounded(28f);
    }
}
