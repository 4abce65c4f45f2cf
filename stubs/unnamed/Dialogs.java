package unnamed;

/** Stand-in for Compose UI's Dialog and Material's AlertDialog in the call forms of the app's code. */
public final class Dialogs {
    private Dialogs() {
    }

    public static void dialog(Object onDismiss, Object properties, Object content, Composer composer, int changed) {
        // The properties argument is not passed on, unlike Compose's Dialog, which applies it to
        // the dialog window.
        Material.window(composer, "Dialog", onDismiss, EmptyModifier.INSTANCE, null, content);
    }

    /**
     * onDismiss, confirm button, modifier, dismiss button, title, text, shape, container and
     * content colours, properties: the title, the text and the two buttons are its children.
     */
    public static void AlertDialog(Object onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int defaults) {
        Material.window(composer, "AlertDialog", onDismiss, modifier, null, title, text, confirmButton, dismissButton);
    }
}
