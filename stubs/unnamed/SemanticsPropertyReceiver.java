package unnamed;

/** Stand-in for Compose UI's SemanticsPropertyReceiver: the semantics a modifier's block sets. */
public final class SemanticsPropertyReceiver {
    /** Role: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList; null when unset. */
    public Integer role;
    public Boolean selected;
    public String contentDescription;
    /** The toggleable state; null when unset. */
    public ToggleState toggleableState;

    @Override
    public String toString() {
        return "semantics(role=" + role + ", selected=" + selected + (contentDescription == null ? "" : ", " + contentDescription) + ")";
    }
}
