/*
 * Sets a stored role on a semantics receiver and, for any nonzero role, also sets its selected
 * state from the enabled flag.
 */
package unnamed;

import kotlin.Unit;

public final class ConfigApplier implements BlockTransform {
    public final int mode;
    public final boolean enabled;

    public ConfigApplier(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object1) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object1;
        int i = this.mode;
        SemanticsProperties.setRole(receiver, i);
        // Role 0 leaves the selected state untouched.
        if (i != 0) {
            SemanticsProperties.setSelected(receiver, this.enabled);
        }
        return Unit.INSTANCE;
    }
}
