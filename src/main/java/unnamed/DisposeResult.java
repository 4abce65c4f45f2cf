/*
 * Serves as a disposable effect result whose dispose does nothing.
 */
package unnamed;

/** An effect that leaves nothing to undo. */
public final class DisposeResult implements DisposableEffectResult {
    public DisposeResult(int kind) {
    }

    @Override
    public void dispose() {
    }
}
