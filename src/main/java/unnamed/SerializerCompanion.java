package unnamed;

import kotlinx.serialization.DeserializationStrategy;

public final class SerializerCompanion {
	/**
	 * Returns the same DataSerializer.INSTANCE on every call.
	 */
	public final DeserializationStrategy serializer() {
		return DataSerializer.INSTANCE;
	}
}
