package unnamed;

// Re-invokes the composable with the captured value and updated change flags.
public final class RecomposeLambda implements js0 {
	public final long offset;
	public final int changed;

	@Override // js0
	public final Object h(Object composer, Object changed) {
		((Integer) changed).intValue();
		// The incoming change flags are ignored. The captured flags are passed with bit 1 set.
		TaskActions.render(this.offset, (kz) composer, n20.b0(this.changed | 1));
		return yk3.a;
	}

	public RecomposeLambda(int changed, long offset) {
		this.offset = offset;
		this.changed = changed;
	}
}
