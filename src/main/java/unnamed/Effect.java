/*
 * Undoes one effect by kind when dispose is called, casting component and value to the types that
 * kind expects.
 */
package unnamed;

/** What a DisposableEffect undoes when it leaves: 0 detaches a pane, 2 unregisters a toggle's listener and turns it off, 3 removes a watcher's observer. */
public final class Effect implements DisposableEffectResult {
    public final int kind;
    public final Object component;
    public final Object value;

    public Effect(int kind, Object component, Object value) {
        this.kind = kind;
        this.component = component;
        this.value = value;
    }

    @Override
    public void dispose() {
        // Any kind other than 0 and 2 takes the last branch, removing value from the watcher's
        // observers; a kind paired with the wrong component type throws ClassCastException.
        if (kind == 0) {
            ((Drawer) component).detach((Pane) value);
        } else if (kind == 2) {
            ((Toggle) component).registry.unregister((Listener) value);
            ((Toggle) component).enabled.setValue(Boolean.FALSE);
        } else {
            ((Watcher) component).observers.remove(value);
        }
    }
}
