package unnamed;

/** Stand-in for a lambda group of Compose UI, chosen by kind. Kind 17: run a node's ruler provider for one ruler. */
public final class TextStyleHolder implements Action {
    private final ContentLambda2 lambda;
    private final NodeCursor cursor;
    private final Ruler ruler;
    private final int kind;

    public TextStyleHolder(ContentLambda2 lambda, NodeCursor cursor, Ruler ruler, int kind) {
        this.lambda = lambda;
        this.cursor = cursor;
        this.ruler = ruler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 17) {
            throw new IllegalStateException("TextStyleHolder kind " + kind);
        }
        // The provider stores the values it provides in the node's floatMap.
        return lambda.invoke(cursor.node, ruler);
    }
}
