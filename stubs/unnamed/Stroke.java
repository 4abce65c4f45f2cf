package unnamed;

/** Stand-in for Compose graphics' Stroke draw style: its width in px. */
public final class Stroke {
    public final float width;

    public Stroke(float width) {
        this.width = width;
    }
}
