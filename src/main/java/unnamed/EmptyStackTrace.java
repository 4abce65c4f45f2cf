package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class EmptyStackTrace {
    /** Set as the stack trace of exceptions that skip capturing one. */
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];

    /** The serializer that also reads and writes null. */
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static KSerializer<List> listSerializer(KSerializer element) {
        return (KSerializer) BuiltinSerializersKt.ListSerializer(element);
    }
}
