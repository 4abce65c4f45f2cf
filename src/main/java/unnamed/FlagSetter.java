package unnamed;

import kotlin.Unit;

public final class FlagSetter implements BlockTransform {
	public final boolean enabled;

	@Override
	public final Object invoke(Object item) {
		bt2 receiver = (bt2) item;
		// The fixed value 3 is applied before the enabled flag on the same receiver.
		zs2.f(receiver, 3);
		zs2.g(receiver, this.enabled);
		return Unit.INSTANCE;
	}

	public FlagSetter(boolean enabled) {
		this.enabled = enabled;
	}
}
