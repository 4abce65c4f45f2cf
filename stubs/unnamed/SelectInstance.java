package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Stand-in for kotlinx.coroutines' BufferedChannel as SelectReceiveCatchingFunction reads it (the
 * real one keeps these private or protected): its senders-and-close-status counter and close cause.
 */
public class SelectInstance {
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(SelectInstance.class, "sendersAndCloseStatus");
    public volatile long sendersAndCloseStatus;
    public volatile Throwable closeCause;

    public final Throwable getCloseCause() {
        return closeCause;
    }
}
