/*
 * Adds invokeSuspend as a second name for invoke; it runs invoke at once and returns its result.
 */
package unnamed;

/**
 * A function of no argument (Kotlin's Function0), and the one such type lambda classes implement:
 * it is also an Action.
 */
public interface ContentSlot extends Action {
    /** invoke under the name some callers use. */
    default Object invokeSuspend() {
        return invoke();
    }
}
