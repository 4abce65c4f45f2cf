package unnamed;

/** Stand-in for Compose UI's ToggleableState. */
public enum ToggleState {
    On, Off, Indeterminate
}
