/*
 * Reads a State's value and casts it to SlotFormState; a value of any other type throws.
 */
package unnamed;

/** The course slot sheet's form as its state holds it. */
public final class FormStates {
    private FormStates() {
    }

    public static SlotFormState currentForm(State form) {
        return (SlotFormState) form.getValue();
    }
}
