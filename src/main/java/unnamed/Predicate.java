/*
 * Lets a one-argument Kotlin function be called as test; the result stays boxed as Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1) giving a Boolean, called through test. */
public interface Predicate extends Function1 {
    default Object test(Object value) {
        return invoke(value);
    }
}
