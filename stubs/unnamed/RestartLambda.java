package unnamed;

/**
 * Stand-in lambda group of restart blocks set on a ScopeUpdateScope, chosen by variant: each calls
 * its composable again with the changed flags it was given. Variant 8: ContentView's content.
 */
public final class RestartLambda implements ContentLambda2 {
    public final int changed;
    public final int variant;
    public final Object target;

    public RestartLambda(int changed, int variant, Object target) {
        this.changed = changed;
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (variant) {
            case 8:
                ((ComposeViewBase) target).renderContent(ChangedFlags.updateChangedFlags(changed | 1), (Composer2) composer);
                return kotlin.Unit.INSTANCE;
            default:
                // Any variant other than 8 throws, so only ContentView's restart block can run.
                throw new IllegalStateException("RestartLambda variant " + variant);
        }
    }
}
