// Stand-in for com.materialkolor's dynamicColorScheme: a Material scheme derived from a seed colour.
@file:JvmName("DynamicColorKt")
package com.materialkolor

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.schemeFromPalettes
import androidx.compose.material3.tonalPalette
import androidx.compose.ui.graphics.Color

/**
 * Tonal palettes from the seed's hue and saturation: primary keeps the hue (at least moderately
 * saturated), secondary is muted, tertiary turns the hue by 60 degrees, neutrals are nearly grey.
 */
fun dynamicColorScheme(seedColor: Color, isDark: Boolean): ColorScheme {
    val r = seedColor.red; val g = seedColor.green; val b = seedColor.blue
    val max = maxOf(r, g, b); val min = minOf(r, g, b)
    val l = (max + min) / 2f
    val sat = if (max == min) 0f else (max - min) / (1f - kotlin.math.abs(2f * l - 1f))
    val d = max - min
    val hue = when {
        d == 0f -> 0f
        max == r -> 60f * (((g - b) / d) % 6f)
        max == g -> 60f * ((b - r) / d + 2f)
        else -> 60f * ((r - g) / d + 4f)
    }
    return schemeFromPalettes(
        isDark,
        tonalPalette(hue, maxOf(sat, 0.48f)),
        tonalPalette(hue, sat * 0.35f),
        tonalPalette(hue + 60f, sat * 0.5f),
        tonalPalette(hue, 0.06f),
        tonalPalette(hue, 0.12f),
        tonalPalette(3f, 0.7f),
    )
}
