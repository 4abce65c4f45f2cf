package unnamed;

/**
 * Composition local whose default the given action works out at each read (its PolicyHolder).
 */
public final class PolicyWrapper extends CompositionLocal {
	public final PolicyHolder policy;

	public PolicyWrapper(BlockTransform action) {
		super(new Config(28));
		this.policy = new PolicyHolder(action);
	}

	@Override
	public final ProvidedValue wrapValue(Object value) {
		return new ProvidedValue(this, value);
	}

	@Override
	public final PolicyHolder getPolicy() {
		return this.policy;
	}
}
