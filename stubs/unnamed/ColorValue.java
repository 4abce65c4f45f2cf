package unnamed;

/** Stand-in for Compose graphics' Color companion as BorderStyle reads it (a read with no use). */
public final class ColorValue {
    public static final int stable = 0;

    private ColorValue() {
    }
}
