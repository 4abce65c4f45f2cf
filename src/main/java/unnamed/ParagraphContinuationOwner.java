/*
 * A callback type exposing one suspendable step that a continuation can resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Has the suspend function process that StateContinuation resumes. */
public interface ParagraphContinuationOwner {
    Object process(Object value, Continuation continuation);
}
