// Stand-in for androidx.compose.runtime as the Kotlin sources use it, compiled without the Compose
// compiler: composable functions reach the composer of the running pass (unnamed.Composition).
@file:JvmName("RuntimeKt")
package androidx.compose.runtime

import kotlin.reflect.KProperty
import unnamed.ComposerCompanion
import unnamed.Composition
import unnamed.ProvidedValue
import unnamed.SnapshotMutableState

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** A typed view of a snapshot state. */
class MutableState<T>(@JvmField val state: SnapshotMutableState) {
    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = state.getValue() as T
        set(v) = state.setValue(v)
}

fun <T> mutableStateOf(value: T): MutableState<T> = MutableState(SnapshotMutableState(value))

operator fun <T> MutableState<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** The value kept at this call position, computed on the first pass. */
@Suppress("UNCHECKED_CAST")
fun <T> remember(calculation: () -> T): T = Composition.currentComposer().remember { calculation() } as T

/** The value kept at this call position, computed again when a key changes. */
@Suppress("UNCHECKED_CAST")
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = Composition.currentComposer()
    var changed = false
    for (key in keys) changed = composer.changed(key) or changed
    val slot = composer.rememberedValue()
    if (changed || slot === ComposerCompanion.EMPTY) {
        val value = calculation()
        composer.updateRememberedValue(value)
        return value
    }
    return slot as T
}

/** A composition local whose value Kotlin reads as current and provides with provides. */
open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : unnamed.CompositionLocal(defaultFactory) {
    @Suppress("UNCHECKED_CAST")
    val current: T
        get() = current() as T

    override infix fun provides(value: Any?): ProvidedValue = super.provides(value)
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

/** Runs content with the given values provided. */
fun CompositionLocalProvider(vararg values: ProvidedValue, content: () -> Unit) {
    val composer = Composition.currentComposer()
    composer.startProviders(arrayOf(*values))
    content()
    composer.endProviders()
}
