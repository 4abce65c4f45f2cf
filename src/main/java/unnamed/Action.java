/*
 * Each default calls the other, so an implementer that overrides neither recurses until the stack
 * overflows.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no argument (Kotlin's Function0); lambda classes implement ContentSlot, which is
 * also an Action. Implementers give either invoke or run.
 */
public interface Action extends Function0 {
    @Override
    default Object invoke() {
        return run();
    }

    default Object run() {
        return invoke();
    }
}
