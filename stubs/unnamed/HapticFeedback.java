package unnamed;

/** Stand-in for Compose UI's HapticFeedback: nothing vibrates here; the feedback asked for is counted. */
public final class HapticFeedback {
    public int performed;

    public void performHapticFeedback(int type) {
        performed++;
    }
}
