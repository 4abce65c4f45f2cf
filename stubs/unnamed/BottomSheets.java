package unnamed;

/** Stand-in for Material's ModalBottomSheet in the call form of the app's code. */
public final class BottomSheets {
    private BottomSheets() {
    }

    /**
     * onDismiss, modifier, sheet state, max width, gestures enabled, shape, container, content and
     * scrim colours, elevation, drag handle, insets, content (a ColumnScope lambda).
     */
    public static void modalSheet(Object onDismiss, Modifier modifier, Object sheetState, float maxWidth, boolean gesturesEnabled, Object shape, long containerColor, long contentColor, long scrimColor, Object elevation, Object dragHandle, Object insets, Object content, Composer composer, int changed, int defaults) {
        // Every argument but onDismiss, modifier and content is ignored here; ModalBottomSheet
        // applies them.
        Material.window(composer, "ModalBottomSheet", onDismiss, modifier, ColumnScopeInstance.INSTANCE, content);
    }
}
