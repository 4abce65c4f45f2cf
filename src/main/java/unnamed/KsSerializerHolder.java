package unnamed;

public final class KsSerializerHolder {
    /**
     * Returns the shared KsSerializerImpl instance; nothing is allocated per call.
     */
    public final ValueFactory2 serializer() {
        return KsSerializerImpl.INSTANCE;
    }
}
