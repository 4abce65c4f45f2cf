package unnamed;

/** Stand-in for androidx.core's WindowInsetsCompat: the platform insets of a window, or none. */
public final class InsetsProvider {
    public final InsetsImpl insets;

    public InsetsProvider() {
        this(null);
    }

    public InsetsProvider(android.view.WindowInsets platform) {
        this.insets = new InsetsImpl(platform);
    }
}
