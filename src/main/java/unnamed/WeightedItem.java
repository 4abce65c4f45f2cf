/*
 * Coroutine context element carrying a float weight, keyed by default under
 * WeightedItemKey.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface WeightedItem extends CoroutineContext.Element {
	@Override
	default CoroutineContext.Key getKey() {
		return WeightedItemKey.INSTANCE;
	}

	float weight();
}
