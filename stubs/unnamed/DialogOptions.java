package unnamed;

/** Stand-in for Compose UI's DialogProperties: the defaults mask it was made with. */
public final class DialogOptions {
    public final int defaults;
    /** Whether back and a click outside dismiss the dialog, and its secure policy (0 inherit). */
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final int securePolicy;

    public DialogOptions(int defaults) {
        this(true, true, 0, defaults);
    }

    public DialogOptions(boolean dismissOnBackPress, boolean dismissOnClickOutside, int securePolicy, int defaults) {
        this.defaults = defaults;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.securePolicy = securePolicy;
    }

    /** copy: each argument whose bit is set in mask keeps the field of options. */
    public static DialogOptions copy(DialogOptions options, boolean dismissOnBackPress, boolean dismissOnClickOutside, int securePolicy, int mask) {
        return new DialogOptions((mask & 1) != 0 ? options.dismissOnBackPress : dismissOnBackPress,
                (mask & 2) != 0 ? options.dismissOnClickOutside : dismissOnClickOutside, (mask & 4) != 0 ? options.securePolicy : securePolicy,
                options.defaults);
    }
}
