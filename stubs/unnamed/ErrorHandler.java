package unnamed;

/** Stand-in for Compose's internal error helpers (throwIllegalStateException): fail throws. */
public final class ErrorHandler {
    ErrorHandler() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
