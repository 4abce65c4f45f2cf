/*
 * Wraps a string resource id so a dialog can show it as its title.
 */
package unnamed;

import kotlin.Unit;

/** A dialog's title: one string resource as text. */
public final class DialogTitle implements ContentLambda2 {
    private final int title;

    public DialogTitle(int title) {
        this.title = title;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The resource is resolved through the composer on every pass rather than stored as text.
        ScheduleUi.text((Composer) composer, StateFactory.stringResource(title, (Composer) composer));
        return Unit.INSTANCE;
    }
}
