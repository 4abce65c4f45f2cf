/*
 * Serializes single characters for kotlinx.serialization through one shared instance whose
 * primitive descriptor has the serial name kotlin.Char and the CHAR kind. serialize casts the
 * value to Character and hands it to the encoder, and deserialize reads one char back from the
 * decoder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        CharSerializer charSerializer = new CharSerializer();
        INSTANCE = charSerializer;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a Character fails here with ClassCastException.
        encoder.encodeChar((Character) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeChar();
    }
}
