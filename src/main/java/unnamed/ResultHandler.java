/*
 * Declares process, which receives a Scope, an outcome and a ContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ResultHandler extends LifecycleListener {

    Object process(Scope scope, Object outcome, ContinuationImpl continuation);

}
