package unnamed;

/** Stand-in for Compose's TextStyle under this name (see TextStyle): a size and a weight. */
public final class TextStyleSpec extends TextStyle {
    public TextStyleSpec(float sizeSp, Object weight) {
        super(0L, TextUnits.sp(sizeSp), weight, 0L, 0L);
    }
}
