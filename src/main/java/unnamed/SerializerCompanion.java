package unnamed;

public final class SerializerCompanion {
	/**
	 * Returns the same DataSerializer.INSTANCE on every call.
	 */
	public final j91 serializer() {
		return DataSerializer.INSTANCE;
	}
}
