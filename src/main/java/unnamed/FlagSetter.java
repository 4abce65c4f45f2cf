/*
 * Semantics block that gives a node role 3 and sets its selected state from the flag captured at
 * construction.
 */
package unnamed;

import kotlin.Unit;

public final class FlagSetter implements BlockTransform {
	public final boolean enabled;

	@Override
	public final Object invoke(Object item) {
		SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) item;
		SemanticsProperties.setRole(receiver, 3);
		SemanticsProperties.setSelected(receiver, this.enabled);
		return Unit.INSTANCE;
	}

	public FlagSetter(boolean enabled) {
		this.enabled = enabled;
	}
}
