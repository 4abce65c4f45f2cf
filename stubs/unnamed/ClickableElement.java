package unnamed;

/**
 * Part of the Compose stand-in: a clickable (or toggleable, selectable) modifier element keeping
 * its callback; the screen reader clicks through it.
 */
public class ClickableElement implements Modifier {
    public final boolean enabled;
    public final String label;
    public final Object onClick;

    public ClickableElement(boolean enabled, String label, Object onClick) {
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public String toString() {
        return enabled ? "clickable" : "clickable(disabled)";
    }
}
