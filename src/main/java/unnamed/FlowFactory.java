/*
 * Its single method takes a target, a float and the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Has the suspend function animate that StateFlowContinuation resumes. */
public interface FlowFactory {
    Object animate(Object target, float value, Continuation continuation);
}
