package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Compose UI's MotionDurationScale.Key: the coroutine-context key of a WeightedItem. */
public final class WeightedItemKey implements CoroutineContext.Key {
    public static final WeightedItemKey INSTANCE = new WeightedItemKey();

    private WeightedItemKey() {
    }
}
