package unnamed;

/** Stand-in for what a seekable transition state tells its Transition when a frame has moved the animations of its initial values. */
public interface FrameListener {
    void notifyChanged();
}
