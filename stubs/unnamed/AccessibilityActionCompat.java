package unnamed;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat.AccessibilityActionCompat: an action id and its label. */
public final class AccessibilityActionCompat {
    public final Object action;
    public final int id;
    public final CharSequence label;
    public final Object command;

    public AccessibilityActionCompat(Object action, int id, CharSequence label, Object command) {
        this.action = action;
        this.id = id;
        this.label = label;
        this.command = command;
    }
}
