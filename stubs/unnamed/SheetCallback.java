package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the sheet's hide completion: once the sheet is hidden, tells its owner. */
public final class SheetCallback implements Function1 {
    public final SheetController sheet;
    public final ContentSlot onHidden;

    public SheetCallback(SheetController sheet, ContentSlot onHidden, int variant) {
        this.sheet = sheet;
        this.onHidden = onHidden;
    }

    @Override
    public Object invoke(Object cause) {
        if (sheet.currentValue() == SheetPosition.Hidden) {
            onHidden.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
