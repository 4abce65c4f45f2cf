package unnamed;

/** Stand-in for Compose foundation's text context-menu item keys. */
public enum ActionIcons {
    CUT, COPY, PASTE, SELECT_ALL, AUTOFILL
}
