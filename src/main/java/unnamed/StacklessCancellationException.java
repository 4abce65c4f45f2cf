/*
 * Defines a cancellation exception that carries a message but no stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public StacklessCancellationException(String message) {
        super(message);
    }

    /**
     * Installs the empty stack instead of walking the call stack, so creating the exception skips
     * that cost.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(EmptyStackTrace.EMPTY);
        return this;
    }
}
