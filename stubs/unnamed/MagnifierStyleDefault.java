package unnamed;

/** Stand-in for Compose foundation's platform magnifier factory (Default form). */
public final class MagnifierStyleDefault implements MagnifierStyle {
    public static final MagnifierStyleDefault INSTANCE = new MagnifierStyleDefault();

    private MagnifierStyleDefault() {
    }
}
