/*
 * Declares a suspending settle call taking two longs and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Has the suspend function settle that FlowContinuation resumes. */
public interface SettleOwner {
    Object settle(long first, long second, Continuation continuation);
}
