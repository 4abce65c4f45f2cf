/*
 * A single method that the resuming continuation calls with the result value and with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Has the suspend function execute that SuspendContinuation resumes. */
public interface SuspendOwner {
    Object execute(Object value, Continuation continuation);
}
