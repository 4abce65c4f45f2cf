package unnamed;

/** The save button of the course slot sheet: hands the form to onConfirm, then closes the sheet. */
public final class ConfirmCallback implements Action {
    public final FunctionAction onConfirm;
    public final Action onDismiss;
    public final MutableState form;

    public ConfirmCallback(FunctionAction onConfirm, Action onDismiss, MutableState form, int unused) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.form = form;
    }

    @Override
    public Object invoke() {
        onConfirm.invoke(form.getValue());
        onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
