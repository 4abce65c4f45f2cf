package unnamed;

/**
 * Emitter whose policy wraps the given action in a PolicyHolder.
 */
public final class PolicyWrapper extends Emitter {
	public final PolicyHolder policy;

	public PolicyWrapper(BlockTransform action) {
		super(new Config(28));
		this.policy = new PolicyHolder(action);
	}

	@Override
	public final Request wrapValue(Object value) {
		// The null flag is derived from the value itself.
		return new Request(this, value, value == null, null, null, true);
	}

	@Override
	public final ValueHolder getPolicy() {
		return this.policy;
	}
}
