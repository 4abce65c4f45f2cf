/*
 * Function reference object bound to processResultSelectReceiveCatching. invoke turns a receive
 * result into a ResultValue, replacing the closed marker with a ClosedValue that carries the
 * channel's close cause.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectReceiveCatchingFunction
extends FunctionReferenceImpl
implements Function3 {
    /**
     * Shared instance; arity 3 matches the three parameters of invoke.
     */
    public static final SelectReceiveCatchingFunction RECEIVE_CATCHING = new SelectReceiveCatchingFunction(3, SelectInstance.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public SelectReceiveCatchingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        SelectInstance channel = (SelectInstance) p0;
        AtomicLongFieldUpdater updater = SelectInstance.stateUpdater;
        // Identity check against ClosedMarker.CLOSED; any other result is wrapped unchanged.
        if (p2 == ClosedMarker.CLOSED) {
            Throwable cause = channel.getCloseCause();
            p2 = new ClosedValue(cause);
        }
        return new ResultValue(p2);
    }
}
