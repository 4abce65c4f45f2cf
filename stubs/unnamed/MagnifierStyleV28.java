package unnamed;

/** Stand-in for Compose foundation's platform magnifier factory (V28 form). */
public final class MagnifierStyleV28 implements MagnifierStyle {
    public static final MagnifierStyleV28 INSTANCE = new MagnifierStyleV28();

    private MagnifierStyleV28() {
    }
}
