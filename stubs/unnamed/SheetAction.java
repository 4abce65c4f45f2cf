package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the sheet's suspend moves: mode 0 drops it to its partial height, mode 1 hides it. */
public final class SheetAction implements Function2 {
    public final SheetController sheet;
    public final int mode;

    public SheetAction(SheetController sheet, Object continuation, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Moves at once without suspending; Material's animates and suspends.
        sheet.settle(mode == 0 ? SheetPosition.PartiallyExpanded : SheetPosition.Hidden);
        return kotlin.Unit.INSTANCE;
    }
}
