package unnamed;

/** Stand-in for Compose animation's SizeTransform: whether content is clipped while the size changes. */
public final class SizeTransform {
    public final boolean clip;

    public SizeTransform(boolean clip) {
        this.clip = clip;
    }
}
