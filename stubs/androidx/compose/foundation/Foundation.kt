// Stand-in for androidx.compose.foundation's isSystemInDarkTheme.
@file:JvmName("FoundationKt")
package androidx.compose.foundation

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalContext

/** Whether the configuration of the composing context is in night mode. */
fun isSystemInDarkTheme(): Boolean =
    (LocalContext.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
