// Stand-in for Compose graphics' Color (androidx.compose.ui.graphics.Color is an alias of it): an
// sRGB colour as its ARGB bits; Java holds a colour as that long and boxes it in ColorWrapper.
package unnamed

/**
 * Holds ARGB in the low 32 bits of value; Compose's Color packs sRGB colours into the high 32
 * bits.
 */
class ColorWrapper(@JvmField val value: Long) {
    val alpha: Float get() = ((value shr 24) and 0xff) / 255f
    val red: Float get() = ((value shr 16) and 0xff) / 255f
    val green: Float get() = ((value shr 8) and 0xff) / 255f
    val blue: Float get() = (value and 0xff) / 255f

    override fun equals(other: Any?): Boolean = other is ColorWrapper && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "Color(#%08X)".format(value and 0xffffffffL)

    companion object {
        @JvmField val White = ColorWrapper(0xFFFFFFFFL)
        @JvmField val Black = ColorWrapper(0xFF000000L)
        @JvmField val Transparent = ColorWrapper(0L)

        /** Color.Transparent as a colour value. */
        const val TRANSPARENT: Long = 0L

        /** White as a colour value: the mark drawn on dark swatches. */
        const val LIGHT: Long = 0xFFFFFFFFL

        /** Color.copy(alpha = ...): the colour with its alpha replaced. */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long {
            val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
            return (a shl 24) or (color and 0xFFFFFFL)
        }

        @JvmStatic
        fun copyAlpha(color: Long, alpha: Float): Long = withAlpha(color, alpha)

        @JvmStatic
        fun copyWithAlpha(color: Long, alpha: Float): Long = withAlpha(color, alpha)

        @JvmStatic
        fun equal(a: Long, b: Long): Boolean = a == b

        /** A colour from red, green and blue in 0..1 with full alpha. */
        @JvmStatic
        fun rgb(red: Float, green: Float, blue: Float): ColorWrapper {
            fun c(f: Float) = (f.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
            return ColorWrapper((0xFFL shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
        }
    }
}
