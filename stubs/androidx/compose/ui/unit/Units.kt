// Stand-in for androidx.compose.ui.unit: Dp and sp sizes.
@file:JvmName("UnitsKt")
package androidx.compose.ui.unit

data class Dp(@JvmField val value: Float)

/** A text size in sp. */
data class TextUnit(@JvmField val value: Float)

val Int.dp: Dp get() = Dp(this.toFloat())
val Int.sp: TextUnit get() = TextUnit(this.toFloat())
val Double.sp: TextUnit get() = TextUnit(this.toFloat())
