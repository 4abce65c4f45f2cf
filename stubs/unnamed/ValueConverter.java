package unnamed;

/** Stand-in for Compose animation's TwoWayConverter; FLOAT is the one for Float values. */
public final class ValueConverter {
    public static final ValueConverter FLOAT = new ValueConverter();
}
