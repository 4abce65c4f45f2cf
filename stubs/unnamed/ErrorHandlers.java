package unnamed;

/** Stand-in holder of the shared ErrorHandler. */
public final class ErrorHandlers {
    public static final ErrorHandler DEFAULT = new ErrorHandler();

    private ErrorHandlers() {
    }
}
