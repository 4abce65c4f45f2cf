/*
 * Reads the sign-in state on every composition, so the refresh button appears and disappears with
 * it. Pressing the button raises the shared refresh counter by one.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import app.synotec.R;

/** The classroom screen's top-bar action: refresh (loads everything again, bypassing the cache), shown when signed in. */
public final class ClassroomActions implements Function3 {
    public final State jxfwState;
    public final MutableIntState refreshCounter;

    public ClassroomActions(State jxfwState, MutableIntState refreshCounter) {
        this.jxfwState = jxfwState;
        this.refreshCounter = refreshCounter;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // While signed out, nothing is drawn.
        if (((JxfwState) jxfwState.getValue()).isLoggedIn()) {
            Material.button(c, "IconButton", (kotlin.jvm.functions.Function0) () -> {
                // Only the counter's new value signals a refresh; the button itself loads nothing.
                refreshCounter.setValue(refreshCounter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            }, EmptyModifier.INSTANCE, true, null, null).text = StateFactory.stringResource(R.string.classroom_refresh, c);
        }
        return kotlin.Unit.INSTANCE;
    }
}
