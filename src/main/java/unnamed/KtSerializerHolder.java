package unnamed;

public final class KtSerializerHolder{
    /**
     * Returns the shared KtSerializerImpl instance; nothing is allocated per call.
     */
    public final ValueFactory2 serializer(){return KtSerializerImpl.INSTANCE;}
}
