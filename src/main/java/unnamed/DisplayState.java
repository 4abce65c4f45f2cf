/*
 * Carries one flag, fixed at construction, for how a day's entries render.
 */
package unnamed;

/** How a day's entries are shown: enabled shows each entry with its details. */
public final class DisplayState {
    public final boolean enabled;

    public DisplayState(boolean enabled) {
        this.enabled = enabled;
    }
}
