/*
 * Handles a room picked in the picker: it forwards the room to onSelected and then hides the
 * picker by setting pickerVisible to false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** A room picked in the building picker: handed on, and the picker closes. */
public final class ClassroomSelectHandler implements BlockTransform {
    private final Function1 onSelected;
    private final MutableState pickerVisible;

    public ClassroomSelectHandler(int kind, Function1 onSelected, MutableState pickerVisible) {
        this.onSelected = onSelected;
        this.pickerVisible = pickerVisible;
    }

    @Override
    public Object invoke(Object room) {
        // onSelected runs first, so it still sees the picker shown; the picker closes only after
        // it returns, and not at all if it throws.
        onSelected.invoke(room);
        pickerVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
