package unnamed;

/** Stand-in for Compose UI's WindowInsetsRulers companion: one set of rulers per kind of insets. */
public final class InsetsRulers {
    public static final WindowInsetsRulers StatusBars = new WindowInsetsRulers("StatusBars");
    public static final WindowInsetsRulers NavigationBars = new WindowInsetsRulers("NavigationBars");
    public static final WindowInsetsRulers CaptionBar = new WindowInsetsRulers("CaptionBar");
    public static final WindowInsetsRulers Ime = new WindowInsetsRulers("Ime");
    public static final WindowInsetsRulers SystemGestures = new WindowInsetsRulers("SystemGestures");
    public static final WindowInsetsRulers MandatorySystemGestures = new WindowInsetsRulers("MandatorySystemGestures");
    public static final WindowInsetsRulers TappableElement = new WindowInsetsRulers("TappableElement");
    public static final WindowInsetsRulers DisplayCutout = new WindowInsetsRulers("DisplayCutout");
    public static final WindowInsetsRulers Waterfall = new WindowInsetsRulers("Waterfall");

    private InsetsRulers() {
    }
}
