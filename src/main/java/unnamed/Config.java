/*
 * Serves as both lambdas of a computed composition local. invoke() always throws and must never be
 * called. invoke(scope) ignores scope and returns SharedResources.dispatcher.
 */
package unnamed;

/**
 * Lambdas of SharedResources' computed composition local: kind 28 is the default provider of a
 * local whose default is computed (never to be called), kind 29 computes that default from the
 * locals at the reading position.
 */
public final class Config implements ContentSlot, BlockTransform {
    public final int kind;

    public Config(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("Unexpected call to default provider");
    }

    @Override
    public Object invoke(Object scope) {
        return SharedResources.dispatcher;
    }
}
