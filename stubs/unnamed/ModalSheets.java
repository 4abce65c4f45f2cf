package unnamed;

/** Stand-in for Material's AlertDialog under this name (see Dialogs). */
public final class ModalSheets {
    private ModalSheets() {
    }

    public static void ModalDrawerSheetImpl(Object onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object title, Object text, Object colors, long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int defaults) {
        Dialogs.AlertDialog(onDismiss, confirmButton, modifier, dismissButton, title, text, colors, containerColor, iconColor, titleColor, textColor, properties, composer, changed, defaults);
    }
}
