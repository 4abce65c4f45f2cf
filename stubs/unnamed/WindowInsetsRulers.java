package unnamed;

/** Stand-in for Compose UI's WindowInsetsRulers: the rulers of one kind of window insets. */
public final class WindowInsetsRulers {
    public final String name;
    public final RectRulers current;
    public final RectRulers maximum;

    public WindowInsetsRulers(String name) {
        this.name = name;
        this.current = new RectRulers(name);
        this.maximum = new RectRulers(name + ".maximum");
    }

    @Override
    public String toString() {
        return name;
    }
}
