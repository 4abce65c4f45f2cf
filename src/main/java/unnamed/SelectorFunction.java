/*
 * Lets a Kotlin Function1 be called as apply, which just forwards to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1), called through apply. */
public interface SelectorFunction extends Function1 {
    default Object apply(Object value) {
        return invoke(value);
    }
}
