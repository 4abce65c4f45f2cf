/*
 * Builds the app's Material 3 theme and a second set of fixed colors that sit beside it.
 * MaterialThemeContent turns the theme mode into a dark flag, picks a ColorScheme from the
 * configured color source, and builds a ColorSchemeData with buildColorScheme. It provides that
 * data and an animations-off flag through the two composition locals, then wraps content in
 * MaterialTheme with the shared shapes and typography. selectAccent reads a ColorSchemeData and
 * maps a level to one of its additional colors.
 */
@file:JvmName("MaterialColorSchemes")
package unnamed

import android.animation.ValueAnimator
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.materialkolor.dynamicColorScheme

// Built-in palettes as (first color, second color) ARGB pairs.
val lightPalettes: List<Pair<Long, Long>> = listOf(
        4292471023 to 4282081651,
        4290763989 to 4281097043,
        4292532462 to 4283387260,
        4294175695 to 4285883951,
        4294434770 to 4286926906,
        4292864218 to 4283129673,
        4294236640 to 4286793306,
        4292008170 to 4282732410,
)
/**
 * buildColorScheme(true) splits each pair into two color lists, so index i in both lists comes
 * from the same pair here.
 */
val darkPalettes: List<Pair<Long, Long>> = listOf(
        4281025360 to 4290765040,
        4280567359 to 4289913816,
        4281873754 to 4292071669,
        4283056676 to 4293977526,
        4283446825 to 4294300351,
        4281549871 to 4291814856,
        4283839038 to 4294233047,
        4281350750 to 4291417077,
)

/**
 * The default is built with a false receiver, so a reader outside MaterialThemeContent gets the
 * light variant; MaterialThemeContent provides a value that matches its resolved dark flag.
 */
@JvmField
val lightLocalScheme = staticCompositionLocalOf { false.buildColorScheme() }

// Provides whether system animations are switched off.
@JvmField
val darkLocalScheme = staticCompositionLocalOf { false }

/**
 * Passed as MaterialTheme shapes; the five sizes grow from 4 to 28 dp.
 */
val cornerRadii = Shapes(
        extraSmall = RoundedCornerShape(4.dp),
        small = RoundedCornerShape(12.dp),
        medium = RoundedCornerShape(16.dp),
        large = RoundedCornerShape(24.dp),
        extraLarge = RoundedCornerShape(28.dp),
)

/**
 * Starts from the library's default Typography, so any style not named keeps its defaults; each
 * overridden style has letter spacing set to 0.sp.
 */
val typography = Typography().let { base ->
    base.copy(
            headlineMedium = base.headlineMedium.copy(fontSize = 26.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.sp,
                    lineHeight = 32.sp),

            titleLarge = base.titleLarge.copy(fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp),

            titleMedium = base.titleMedium.copy(fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp),

            bodyLarge = base.bodyLarge.copy(letterSpacing = 0.sp),
            bodyMedium = base.bodyMedium.copy(fontSize = 14.sp, letterSpacing = 0.sp),
            bodySmall = base.bodySmall.copy(letterSpacing = 0.sp),
            labelLarge = base.labelLarge.copy(letterSpacing = 0.sp),
            labelMedium = base.labelMedium.copy(letterSpacing = 0.sp),
            labelSmall = base.labelSmall.copy(letterSpacing = 0.sp)
    )
}

/**
 * Composition locals are provided outside MaterialTheme, so content sees both the Material theme
 * and the extra locals.
 */
@Composable
fun MaterialThemeContent(
    themeConfiguration: Configuration, useDarkTheme: Boolean = false, content: @Composable () -> Unit
) {
    // Ordinal 0 follows the system setting, 1 forces light and 2 forces dark; any higher ordinal
    // throws instead of guessing a mode.
    val darkTheme = when (themeConfiguration.themeMode.ordinal) {
        0 -> isSystemInDarkTheme()
        1 -> false
        2 -> true
        else -> throw NoWhenBranchMatchedException()
    }

    // Holds true while system animations are switched off.
    var animatorsEnabled by remember { mutableStateOf(runCatching { !ValueAnimator.areAnimatorsEnabled() }.getOrDefault(false)) }

    // Reads the setting again on every resume, so a change made while the app was in the
    // background shows up on return. The state write recomposes every reader of darkLocalScheme.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { animatorsEnabled = !ValueAnimator.areAnimatorsEnabled() }
    val context = LocalContext.current
    // Destructuring takes component1 to component3 of Configuration in declaration order, so
    // reordering its components would swap these three values.
    val (colorSource, m3ColorKey, customColor) = themeConfiguration

    // Recomputed only when one of the four keys changes. The context is not a key, so a new
    // context with the same keys keeps the cached scheme.
    val schem = remember(colorSource, m3ColorKey, customColor, darkTheme) {
        // DYNAMIC below API S is neither CUSTOM nor PRESET, so it falls through to the fixed
        // schemes at the end of this chain.
        if (colorSource == ColorSource.DYNAMIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        } else if (colorSource == ColorSource.CUSTOM) {
            // Generates a full scheme from the single custom seed color, in the light or dark
            // variant that matches darkTheme.
            dynamicColorScheme(
                seedColor = Color(customColor),
                isDark = darkTheme
            )
        } else if (colorSource == ColorSource.PRESET && PresetScheme.findByKey(m3ColorKey) != PresetScheme.MINT) {
            // Every preset except MINT is seeded from its own color. MINT, like DYNAMIC on old
            // devices, takes the fixed schemes below.
            dynamicColorScheme(
                seedColor = PresetScheme.findByKey(m3ColorKey).seedColor,
                isDark = darkTheme
            )
        } else if (darkTheme) {
            // Fixed dark scheme. Its surface container roles reuse the surface and background
            // colors instead of computing tonal steps.
            darkColorScheme(
                primary = Color(4286369210),
                onPrimary = Color(4278921764),
                primaryContainer = Color(4280566075),
                onPrimaryContainer = Color(4290768354),
                secondary = Color(4294366659),
                onSecondary = Color(4283052841),
                secondaryContainer = Color(4283052841),
                onSecondaryContainer = Color(4294366659),
                tertiary = Color(4291412981),
                onTertiary = Color(4281281605),
                tertiaryContainer = Color(4281281605),
                onTertiaryContainer = Color(4293189878),
                background = Color(4279507481),
                onBackground = Color(4293324523),
                surface = Color(4280165924),
                onSurface = Color(4293324523),
                surfaceVariant = Color(4280955953),
                onSurfaceVariant = Color(4287865758),
                error = Color(4294938500),
                onError = Color(4282059270),
                errorContainer = Color(4283050535),
                onErrorContainer = Color(4294765031),
                outline = Color(4285299831),
                outlineVariant = Color(4280955953),
                surfaceContainer = Color(4280165924),
                surfaceContainerHigh = Color(4280692781),
                surfaceContainerHighest = Color(4280955953),
                surfaceContainerLow = Color(4280165924),
                surfaceContainerLowest = Color(4279507481)
            )
        } else {
            // Fixed light counterpart. Color.White fills onPrimary, onSecondary, onTertiary,
            // onError, surface and several surface container roles.
            lightColorScheme(
                primary = Color(4281235308),
                onPrimary = Color.White,
                primaryContainer = Color(4291685347),
                onPrimaryContainer = Color(4279977791),
                secondary = Color(4290013515),
                onSecondary = Color.White,
                secondaryContainer = Color(4294697942),
                onSecondaryContainer = Color(4286203440),
                tertiary = Color(4285293493),
                onTertiary = Color.White,
                tertiaryContainer = Color(4293189878),
                onTertiaryContainer = Color(4282202227),
                background = Color(4294113269),
                onBackground = Color(4280561965),
                surface = Color.White,
                onSurface = Color(4280561965),
                surfaceVariant = Color(4293521902),
                onSurfaceVariant = Color(4284378985),
                error = Color(4289871440),
                onError = Color.White,
                errorContainer = Color(4294765031),
                onErrorContainer = Color(4286196258),
                outline = Color(4285431674),
                outlineVariant = Color(4293192937),
                surfaceContainer = Color.White,
                surfaceContainerHigh = Color(4294441721),
                surfaceContainerHighest = Color(4293521902),
                surfaceContainerLow = Color.White,
                surfaceContainerLowest = Color.White
            )
        }
    }
    // Keyed only on darkTheme, so this data ignores the color source and stays the same across
    // preset or custom color changes.
    val v = remember(darkTheme) {
        darkTheme.buildColorScheme()
    }
    // Both values are re-provided on every recomposition of this function, so a resume that flips
    // animatorsEnabled reaches readers right away.
    CompositionLocalProvider(
        lightLocalScheme provides v,
        darkLocalScheme provides animatorsEnabled
    ) {
        MaterialTheme(
            colorScheme = schem,
            shapes = cornerRadii,
            typography = typography
        ) {
            // With useDarkTheme true, content is drawn on a Surface filled with the scheme
            // background. With false, the caller must draw its own background.
            if (useDarkTheme) Surface(color = schem.background, content = content) else content()
        }
    }
}

/**
 * The receiver selects the variant: true uses darkPalettes and the dark colors, false uses the
 * light ones. Arguments are positional, so their order must match the ColorSchemeData constructor.
 */
fun Boolean.buildColorScheme(): ColorSchemeData {
    val presets: List<Pair<Long, Long>> =
        if (this) darkPalettes else lightPalettes

    // Each palette becomes two parallel lists of the same length, eight here, one from the first
    // elements and one from the second elements.
    return ColorSchemeData(
        presets.map { Color(it.first) },
        presets.map { Color(it.second) },
        Color(4282818929),
        Color(4292190267),
        Color(if (this) 4294037386 else 4288310034),
        if (this) Color(4293223512) else Color(4289871440),
        Color(if (this) 4283050535 else 4294765031),
        Color(4282818929),
        if (this) {
            // Dark variant of the three-color list. Its third entry is the same value as the error
            // color in the fixed dark scheme.
            listOf(
                Color(4287865758),
                Color(4292916316),
                Color(4294938500)
            )
        } else {
            // Light variant. Its first and third entries match onSurfaceVariant and error in the
            // fixed light scheme.
            listOf(
                Color(4284378985),
                Color(4289756958),
                Color(4289871440)
            )
        },
    )
}

// Level 0 has no accent; levels 1, 2 and anything above map to the three additional colors.
fun ColorSchemeData.selectAccent(level: Int): Color? =
    when (level) {
        // Negative levels also reach the else branch, so level -1, like level 5, returns
        // additionalColors[2]. Any level other than 0 needs additionalColors to hold at least
        // three entries.
        0 -> null
        1 -> additionalColors[0]
        2 -> additionalColors[1]
        else -> additionalColors[2]
    }
