package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class AppUtils {
    private AppUtils() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
