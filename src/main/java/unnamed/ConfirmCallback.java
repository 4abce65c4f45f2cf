/*
 * Saves the course slot form, then closes the sheet.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The save button of the course slot sheet: hands the form to onConfirm, then closes the sheet. */
public final class ConfirmCallback implements Action {
    public final Function1 onConfirm;
    public final Action onDismiss;
    public final MutableState form;

    public ConfirmCallback(Function1 onConfirm, Action onDismiss, MutableState form, int unused) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.form = form;
    }

    @Override
    public Object invoke() {
        // The form goes to onConfirm before onDismiss runs, so its current value is read while the
        // sheet is still open.
        onConfirm.invoke(form.getValue());
        onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
