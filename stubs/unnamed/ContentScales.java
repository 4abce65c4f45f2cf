package unnamed;

/** Stand-in for Compose UI's ContentScale values, by name. */
public final class ContentScales {
    public static final ContentScales crop = new ContentScales("Crop");

    public final String name;

    private ContentScales(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
