package unnamed;

/** Stands in for Compose's GenericFontFamily: a font family named by the platform (sans-serif, serif...). */
public final class FontFamilyKind {
    public final String name;

    public FontFamilyKind(String name) {
        this.name = name;
    }
}
