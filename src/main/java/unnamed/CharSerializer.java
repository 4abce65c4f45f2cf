package unnamed;

public final class CharSerializer implements ValueFactory2 {
    /**
     * A single shared instance. The descriptor name "kotlin.Char" identifies this type and must
     * stay stable.
     */
    public static final CharSerializer INSTANCE;
    public static final PrimitiveValueKey descriptor;

    static {
        CharSerializer charSerializer = new CharSerializer();
        INSTANCE = charSerializer;
        descriptor = new PrimitiveValueKey("kotlin.Char", ValueKind.CHAR);
    }

    @Override
    public final void serialize(ValueWriter encoder, Object obj) {
        encoder.writeChar((Character) obj);
    }

    @Override
    public final ValueKey getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueNode decoder) {
        return decoder.readChar();
    }
}
