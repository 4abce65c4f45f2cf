/*
 * Keeps every argument of one renderTaskRow call, so the composition can restart that row alone
 * with the same inputs.
 */
package unnamed;

import kotlin.Unit;

/** Runs renderTaskRow again with the arguments of its last pass (the restart of its group). */
public final class TaskRowScope implements ContentLambda2 {
    private final ItemState item;
    private final ContentLambda2 onDone;
    private final BlockTransform onOpen;
    private final String subtitle;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    public TaskRowScope(ItemState item, ContentLambda2 onDone, BlockTransform onOpen, String subtitle, Modifier modifier, int changed, int defaults) {
        this.item = item;
        this.onDone = onDone;
        this.onOpen = onOpen;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The stored changed flags get bit 0 set before the call; the flags passed in with the
        // composer are not read.
        RowComposables.renderTaskRow(item, onDone, onOpen, subtitle, modifier, (Composer2) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
