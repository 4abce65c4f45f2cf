package unnamed;

import java.util.Objects;

/** Kotlin's string functions (see StringOps) and string templates built in parts. */
public final class Strings extends StringOps {
    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String join5(Object... parts) {
        return concat(parts);
    }

    public static String buildUri(Object... parts) {
        return concat(parts);
    }

    public static String indexMessage(int index, int size, String indexLabel, String sizeLabel) {
        return indexLabel + index + sizeLabel + size;
    }

    public static StringBuilder startBuilder(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** One step of a data class hash: (value's hash + hash) * multiplier. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }
}
