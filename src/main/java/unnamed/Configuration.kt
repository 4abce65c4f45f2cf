package unnamed

/**
 * The appearance settings the theme is built from: the colour source, the preset's key, the
 * custom seed colour (ARGB) and the theme mode. MaterialThemeContent destructures the first three.
 */
data class Configuration(
    @JvmField val colorSource: ColorSource = ColorSource.PRESET,
    @JvmField val m3ColorKey: String = "mint",
    @JvmField val customColor: Long = 0xFF2E776CL,
    @JvmField val themeMode: ThemeMode = ThemeMode.SYSTEM,
)
