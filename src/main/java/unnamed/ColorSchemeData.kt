/*
 * Holds the app's palette as parallel colour lists and single colours. containerColor and
 * contentColor turn any integer index into a packed colour value by wrapping it round their list.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's own colours beside the Material scheme (MaterialThemeContent provides them as
 * lightLocalScheme): the course colours as container/content pairs, the status colours and the
 * accents selectAccent picks from.
 */
data class ColorSchemeData(
    @JvmField val containers: List<Color>,
    @JvmField val contents: List<Color>,
    @JvmField val success: Color,
    @JvmField val warning: Color,
    @JvmField val onWarning: Color,
    @JvmField val danger: Color,
    @JvmField val dangerContainer: Color,
    @JvmField val labelStyle: Color,
    @JvmField val additionalColors: List<Color>,
) {
    /** The container colour of a course colour index (taken round the palette). */
    fun containerColor(index: Int): Long = containers[Math.floorMod(index, containers.size)].value

    /**
     * floorMod keeps the index in range even when it is negative: with eight colours, index 9
     * gives 1 and -1 gives 7. An empty list throws ArithmeticException.
     */
    fun contentColor(index: Int): Long = contents[Math.floorMod(index, contents.size)].value
}
