/*
 * Applies one edit to the slot form: invoke reads the current SlotFormState, copies it with value
 * in the slot chosen by field, and stores the copy back.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Set;

/** An edit of a field of the course slot sheet: 13 the room, 14 the teacher, 15 the weeks. */
public final class FieldCallback implements Function1 {
    public final MutableState form;
    public final int field;

    public FieldCallback(MutableState form, int field) {
        this.form = form;
        this.field = field;
    }

    @Override
    public Object invoke(Object value) {
        SlotFormState current = (SlotFormState) form.getValue();
        switch (field) {
            case 13:
                // Each mask has exactly one of its low seven bits clear, and it is the bit of the
                // argument that carries value: 8 for the fourth argument here, then 16 and 32
                // below.
                form.setValue(SlotFormState.copy(current, 0, 0, 0, (String) value, null, null, null, 119));
                break;
            case 14:
                form.setValue(SlotFormState.copy(current, 0, 0, 0, null, (String) value, null, null, 111));
                break;
            default:
                form.setValue(SlotFormState.copy(current, 0, 0, 0, null, null, (Set) value, null, 95));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
