package unnamed;

import kotlinx.serialization.KSerializer;

public final class KtSerializerHolder{
    /**
     * Returns the shared KtSerializerImpl instance; nothing is allocated per call.
     */
    public final KSerializer serializer(){return KtSerializerImpl.INSTANCE;}
}
