package unnamed;

import kotlinx.serialization.KSerializer;

public final class KsSerializerHolder {
    /**
     * Returns the shared KsSerializerImpl instance; nothing is allocated per call.
     */
    public final KSerializer serializer() {
        return KsSerializerImpl.INSTANCE;
    }
}
