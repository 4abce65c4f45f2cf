/*
 * An action that replaces the form state's value with a copy whose weekday is this chip's day.
 */
package unnamed;

/** A click on a weekday chip of the course slot sheet: the form takes that weekday. */
public final class SlotCallback implements Action {
    public final int day;
    public final MutableState form;

    public SlotCallback(int day, MutableState form, int unused) {
        this.day = day;
        this.form = form;
    }

    @Override
    public Object invoke() {
        // Mask 126 sets every bit from 2 to 64 and leaves bit 1 clear, so only the weekday comes
        // from the arguments; the zeros and nulls are ignored.
        form.setValue(SlotFormState.copy((SlotFormState) form.getValue(), day, 0, 0, null, null, null, null, 126));
        return kotlin.Unit.INSTANCE;
    }
}
