package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the Compose runtime's ComposableLambdaImpl: holds a composable lambda with its group
 * key. Called with (composer, changed), (scope, composer, changed) or (a, b, composer, changed), it
 * runs the block in a group of its key.
 */
public final class ComposableBlock implements ContentLambda2, Function3, QuadFunction {
    public final Object block;
    public final boolean tracked;
    public final int key;

    public ComposableBlock(Object block, boolean tracked, int key) {
        this.block = block;
        this.tracked = tracked;
        this.key = key;
    }

    private Object run(Composer composer, Object... leading) {
        composer.startRestartGroup(key);
        Object result = Lambdas.compose(block, composer, leading);
        composer.endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return run((Composer) composer);
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        return run((Composer) composer, first);
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        return run((Composer) composer, first, second);
    }
}
