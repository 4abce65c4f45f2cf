package unnamed;

import kotlin.Unit;

/** A room picked in the building picker: handed on, and the picker closes. */
public final class ClassroomSelectHandler implements BlockTransform {
    private final FunctionAction onSelected;
    private final MutableState pickerVisible;

    public ClassroomSelectHandler(int kind, FunctionAction onSelected, MutableState pickerVisible) {
        this.onSelected = onSelected;
        this.pickerVisible = pickerVisible;
    }

    @Override
    public Object invoke(Object room) {
        onSelected.invoke(room);
        pickerVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
