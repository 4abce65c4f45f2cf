package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Compose runtime's DisposableEffectImpl: runs its block when remembered and
 * the result's dispose when forgotten.
 */
public final class DisposableEffect implements RememberObserver {
    private final Object block;
    private Object result;

    public DisposableEffect(Object block) {
        this.block = block;
    }

    @Override
    public void onRemembered() {
        result = Lambdas.call(block, this);
    }

    @Override
    public void onForgotten() {
        if (result instanceof DisposableEffectResult) {
            ((DisposableEffectResult) result).dispose();
        } else if (result instanceof Function0) {
            ((Function0) result).invoke();
        }
        result = null;
    }
}
