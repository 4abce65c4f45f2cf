// Stand-in for androidx.compose.material3's MaterialTheme, Shapes, Typography and Surface.
@file:JvmName("MaterialThemeKt")
package androidx.compose.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import unnamed.Composition
import unnamed.LayoutNode

data class Shapes(
    @JvmField val extraSmall: RoundedCornerShape = RoundedCornerShape(4.dp),
    @JvmField val small: RoundedCornerShape = RoundedCornerShape(8.dp),
    @JvmField val medium: RoundedCornerShape = RoundedCornerShape(12.dp),
    @JvmField val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    @JvmField val extraLarge: RoundedCornerShape = RoundedCornerShape(28.dp),
)

private fun style(size: Int, line: Int, weight: FontWeight, spacing: Float) =
    TextStyle(TextUnit(size.toFloat()), weight, TextUnit(spacing), TextUnit(line.toFloat()))

/** The Material type scale (the styles the sources read). */
data class Typography(
    @JvmField val headlineMedium: TextStyle = style(28, 36, FontWeight.Normal, 0f),
    @JvmField val titleLarge: TextStyle = style(22, 28, FontWeight.Normal, 0f),
    @JvmField val titleMedium: TextStyle = style(16, 24, FontWeight.Medium, 0.15f),
    @JvmField val bodyLarge: TextStyle = style(16, 24, FontWeight.Normal, 0.5f),
    @JvmField val bodyMedium: TextStyle = style(14, 20, FontWeight.Normal, 0.25f),
    @JvmField val bodySmall: TextStyle = style(12, 16, FontWeight.Normal, 0.4f),
    @JvmField val labelLarge: TextStyle = style(14, 20, FontWeight.Medium, 0.1f),
    @JvmField val labelMedium: TextStyle = style(12, 16, FontWeight.Medium, 0.5f),
    @JvmField val labelSmall: TextStyle = style(11, 16, FontWeight.Medium, 0.5f),
)

@JvmField val LocalColorScheme = staticCompositionLocalOf<ColorScheme?> { null }
@JvmField val LocalShapes = staticCompositionLocalOf { Shapes() }
@JvmField val LocalTypography = staticCompositionLocalOf { Typography() }

/** Provides the scheme, shapes and type scale to the content. */
fun MaterialTheme(colorScheme: ColorScheme, shapes: Shapes = Shapes(), typography: Typography = Typography(), content: () -> Unit) {
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        content = content,
    )
}

/** A surface node filled with the colour, holding the content. */
fun Surface(color: Color, content: () -> Unit) {
    val node = LayoutNode("Surface")
    node.value = color
    Composition.currentComposer().emit(node) { content() }
}
