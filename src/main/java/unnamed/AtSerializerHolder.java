/*
 * Returns the single AtSerializer object, so every call gives the same instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** AtTimeCap's companion: its serializer. */
public final class AtSerializerHolder {
    public final KSerializer serializer() {
        return AtSerializer.INSTANCE;
    }
}
