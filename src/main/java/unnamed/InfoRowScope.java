/*
 * Captures every argument of one renderInfoRow call so that the composition can replay it later.
 * invoke passes the stored values back with the stored changed flags and ignores the flags it
 * receives.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Runs renderInfoRow again with the arguments of its last pass (the restart of its group). */
public final class InfoRowScope implements ContentLambda2 {
    private final String time;
    private final long containerColor;
    private final long contentColor;
    private final String title;
    private final String subtitle;
    private final boolean past;
    private final Function0 onClick;
    private final String badge;
    private final Modifier modifier;
    private final int changed;

    public InfoRowScope(String time, long containerColor, long contentColor, String title, String subtitle, boolean past, Function0 onClick, String badge, Modifier modifier, int changed) {
        this.time = time;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.title = title;
        this.subtitle = subtitle;
        this.past = past;
        this.onClick = onClick;
        this.badge = badge;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // ORing in 1 sets bit 0 of the changed mask, which by Compose's convention marks the call
        // as forced, so the row is recomposed rather than skipped.
        RowComposables.renderInfoRow(time, containerColor, contentColor, title, subtitle, past, onClick, badge, modifier, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
