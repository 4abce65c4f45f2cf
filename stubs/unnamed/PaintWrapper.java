package unnamed;

/** Stand-in for Compose graphics' Paint: the Android paint it wraps (see PaintHolder). */
public class PaintWrapper {
    public final Object nativePaint;

    public PaintWrapper(Object nativePaint) {
        this.nativePaint = nativePaint;
    }
}
