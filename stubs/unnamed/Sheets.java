package unnamed;

/** Stand-in for Material's ModalBottomSheet under this name (see BottomSheets). */
public final class Sheets {
    private Sheets() {
    }

    public static void ModalSheet(Object onDismiss, Modifier modifier, Object sheetState, float maxWidth, boolean gesturesEnabled, Object shape, long containerColor, long contentColor, long scrimColor, Object elevation, Object dragHandle, Object insets, Object content, Composer composer, int changed, int defaults) {
        BottomSheets.modalSheet(onDismiss, modifier, sheetState, maxWidth, gesturesEnabled, shape, containerColor, contentColor, scrimColor, elevation, dragHandle, insets, content, composer, changed, defaults);
    }
}
