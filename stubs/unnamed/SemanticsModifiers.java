package unnamed;

/** Stand-in for Compose UI's Modifier.semantics: the block fills a receiver, recorded as the element. */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, BlockTransform properties) {
        // mergeDescendants is not recorded, so merging is not modelled.
        SemanticsPropertyReceiver receiver = new SemanticsPropertyReceiver();
        properties.invoke(receiver);
        return ModifierElement.on(modifier, "semantics", receiver);
    }
}
