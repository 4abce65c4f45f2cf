// Stand-in for androidx.lifecycle.compose's LifecycleEventEffect.
@file:JvmName("LifecycleEffectsKt")
package androidx.lifecycle.compose

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.ComposerCompanion
import unnamed.Composition
import unnamed.RememberObserver

private class LifecycleEventListener(val owner: LifecycleOwner, val event: Lifecycle.Event) : RememberObserver, LifecycleEventObserver {
    var onEvent: () -> Unit = {}

    override fun onRemembered() = owner.lifecycle.addObserver(this)

    override fun onForgotten() = owner.lifecycle.removeObserver(this)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) onEvent()
    }
}

/** Runs onEvent each time the owner's lifecycle sends the event, while this call stays composed. */
fun LifecycleEventEffect(event: Lifecycle.Event, lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current, onEvent: () -> Unit) {
    require(event != Lifecycle.Event.ON_DESTROY) { "LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY" }
    val composer = Composition.currentComposer()
    val ownerChanged = composer.changed(lifecycleOwner) or composer.changed(event)
    var slot = composer.rememberedValue()
    if (ownerChanged || slot === ComposerCompanion.EMPTY) {
        slot = LifecycleEventListener(lifecycleOwner, event)
        composer.updateRememberedValue(slot)
    }
    (slot as LifecycleEventListener).onEvent = onEvent
}
