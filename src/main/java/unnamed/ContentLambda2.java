/*
 * Gives Function2 two extra names, evaluate and update, both of which forward their two arguments
 * to invoke unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (Kotlin's Function2), and the one such type lambda classes
 * implement.
 */
public interface ContentLambda2 extends Function2 {
    /** invoke under the names some callers use. */
    default Object evaluate(Object first, Object second) {
        return invoke(first, second);
    }

    default Object update(Object first, Object second) {
        return invoke(first, second);
    }
}
