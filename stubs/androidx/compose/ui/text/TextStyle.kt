// Stand-in for androidx.compose.ui.text.TextStyle: the size, weight, spacing and line height of text.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class TextStyle(
    @JvmField val fontSize: TextUnit? = null,
    @JvmField val fontWeight: FontWeight? = null,
    @JvmField val letterSpacing: TextUnit? = null,
    @JvmField val lineHeight: TextUnit? = null,
)
