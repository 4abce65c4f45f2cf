// Stand-in for androidx.compose.ui.platform's LocalContext and LocalLifecycleOwner: the locals the
// host (unnamed.ComposeHost) provides.
@file:JvmName("PlatformKt")
package androidx.compose.ui.platform

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import unnamed.Composition
import unnamed.CompositionLocals

object LocalContext {
    val current: Context
        get() = Composition.currentComposer().consume(CompositionLocals.localContext) as Context
}

object LocalLifecycleOwner {
    val current: LifecycleOwner
        get() = Composition.currentComposer().consume(CompositionLocals.localLifecycleOwner) as LifecycleOwner
}
