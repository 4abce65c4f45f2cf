package unnamed;

/** Stand-in for Compose UI's semantics property setters (role, selected). */
public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    public static void setRole(SemanticsPropertyReceiver receiver, int role) {
        receiver.role = role;
    }

    public static void setSelected(SemanticsPropertyReceiver receiver, boolean selected) {
        receiver.selected = selected;
    }

    public static void setToggleState(SemanticsPropertyReceiver receiver, ToggleState state) {
        receiver.toggleableState = state;
    }
}
