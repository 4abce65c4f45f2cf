package unnamed;

/** Stand-in for Compose text's TextAlign: its value, recorded. */
public final class TextAlignValue {
    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }
}
