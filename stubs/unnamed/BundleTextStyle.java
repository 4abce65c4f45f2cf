package unnamed;

/** Stand-in for Compose's TextStyle under this name (see TextStyleConfig); copy replaces what is given. */
public class BundleTextStyle extends TextStyleConfig {
    public BundleTextStyle(long color, long fontSize, Object fontWeight, long letterSpacing, long lineHeight) {
        super(color, fontSize, fontWeight, letterSpacing, 0, lineHeight, 0);
    }

    /** TextStyle.copy: a zero colour or size, a null weight keeps the base's. */
    public static TextStyle copy(TextStyleConfig base, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, Object fontFamily, long lineHeight, Object decoration, int defaults) {
        // fontStyle, fontFamily and decoration are dropped here, though TextStyle.copy would set
        // them.
        return new TextStyle(color != 0L ? color : base.color, fontSize != 0L ? fontSize : base.fontSize,
                fontWeight != null ? fontWeight : base.fontWeight, letterSpacing != 0L ? letterSpacing : base.letterSpacing,
                lineHeight != 0L ? lineHeight : base.lineHeight);
    }
}
