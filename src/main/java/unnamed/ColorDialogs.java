/*
 * Shows an alert dialog with a text field for a #RRGGBB colour, plus OK and cancel buttons. The
 * typed text lives in a remembered state. OK validates it and passes the opaque colour to onApply,
 * while cancel and a dismiss request only call onDismiss.
 */
package unnamed;

import app.synotec.R;

import kotlin.jvm.functions.Function1;

/** The dialog that takes a colour as six hex digits. */
public final class ColorDialogs {
    private ColorDialogs() {
    }

    /** Starts from the colour; OK with a valid #RRGGBB gives onApply the opaque colour and closes. */
    public static void hexInputDialog(int color, Action onDismiss, BlockTransform onApply, Composer composer, int changed) {
        // Seeds the field once from the low 24 bits, dropping alpha, so 0xFF2E776C shows as
        // #2E776C. Because the text is remembered, later changes to color don't overwrite what was
        // typed.
        MutableState text = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(String.format("#%06X", 0xffffff & color)));
        Material.window(composer, "AlertDialog", Screens.click(onDismiss::invoke), EmptyModifier.INSTANCE, null, Screens.slot(() -> {
            Screens.text(composer, StateFactory.string(R.string.theme_hex, composer));
            Material.field(composer, "TextField", (String) text.getValue(), (Function1) value -> {
                text.setValue(value);
                return kotlin.Unit.INSTANCE;
            }, EmptyModifier.INSTANCE, true, null, null);
            Screens.button(composer, StateFactory.string(R.string.settings_ok, composer), () -> {
                // Surrounding spaces and every # are removed, so " #2e776c " becomes 2e776c.
                String hex = ((String) text.getValue()).trim().replace("#", "");
                // Anything other than exactly six hex digits does nothing, and the dialog stays
                // open.
                if (hex.matches("[0-9a-fA-F]{6}")) {
                    // Six digits fit in 24 bits, so parsing cannot overflow. OR-ing in 0xFF000000
                    // makes the colour opaque: 2e776c gives 0xFF2E776C.
                    onApply.invoke(0xFF000000 | Integer.parseInt(hex, 16));
                    onDismiss.invoke();
                }
            });
            Screens.button(composer, StateFactory.string(R.string.nav_cancel, composer), onDismiss::invoke);
        }));
    }
}
