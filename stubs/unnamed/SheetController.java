package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Set;

/**
 * Stand-in for Material's SheetState: the positions a sheet can rest at, where it rests now, and
 * the check a move must pass. Moves take effect at once (nothing is drawn).
 */
public final class SheetController {
    public final SheetAnchors anchoredState;
    public final ContentSlot onDismiss;
    public final Function1 confirm;
    private final MutableState current;

    public SheetController(Set positions, ContentSlot onDismiss, SheetPosition initial, Function1 confirm) {
        this.anchoredState = new SheetAnchors(positions);
        this.onDismiss = onDismiss;
        this.confirm = confirm;
        this.current = StateFactory.mutableStateOf(initial);
    }

    public SheetPosition currentValue() {
        return (SheetPosition) current.getValue();
    }

    /** Moves to the position when the sheet has it and the check allows it. */
    public void settle(SheetPosition position) {
        if ((position == SheetPosition.Hidden || anchoredState.hasAnchorFor(position))
                && (confirm == null || Boolean.TRUE.equals(confirm.invoke(position)))) {
            current.setValue(position);
        }
    }
}
