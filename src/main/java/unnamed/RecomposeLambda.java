package unnamed;

import kotlin.Unit;

// Re-invokes the composable with the captured value and updated change flags.
public final class RecomposeLambda implements ContentLambda2 {
	public final long offset;
	public final int changed;

	@Override
	public final Object invoke(Object composer, Object changed) {
		((Integer) changed).intValue();
		// The incoming change flags are ignored. The captured flags are passed with bit 1 set.
		TaskActions.render(this.offset, (Composer) composer, ChangedFlags.updateChangedFlags(this.changed | 1));
		return Unit.INSTANCE;
	}

	public RecomposeLambda(int changed, long offset) {
		this.offset = offset;
		this.changed = changed;
	}
}
