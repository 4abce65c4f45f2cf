package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The two top-level suspend functions SuspendContinuation3 (b) and SuspendResumeState (h) re-enter.
 * The first commit has neither their bodies nor a caller, so a resume fails instead of guessing.
 */
public final class MissingSuspendFunctions {
    private MissingSuspendFunctions() {
    }

    public static Object b(Object value, Continuation continuation) {
        throw new IllegalStateException("SuspendContinuation3's suspend function is not part of the app");
    }

    public static Object h(Object first, Object second, Continuation continuation) {
        throw new IllegalStateException("SuspendResumeState's suspend function is not part of the app");
    }
}
