/*
 * Forwards to StateFactory and ModifierElement; the trailing composer and flag arguments are
 * ignored.
 */
package unnamed;

/** Stand-in for Compose runtime and UI helpers under this name: the key-hash setter and a string in a group of its own. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Updater.set of the composite key hash on the current node. */
    public static void applyCompositeKeyHash(int keyHash, Composer composer, Object setter, Composer unused) {
        StateFactory.setNodeProperty(composer, setter, keyHash);
    }

    /** stringResource(id) inside a replace group of the given key. */
    public static String groupedString(Composer composer, int key, int id, Composer unused, boolean unused2) {
        composer.startReplaceGroup(key);
        String text = StateFactory.stringResource(id, composer);
        composer.endReplaceGroup();
        return text;
    }

    /** snap(): an animation that takes no time. */
    public static FiniteAnimationSpec snapSpec() {
        return new FiniteAnimationSpec(0);
    }

    /** Modifier.layout { }: the measure block is recorded. */
    public static Modifier layout(Modifier modifier, kotlin.jvm.functions.Function3 measure) {
        return ModifierElement.on(modifier, "layout", measure);
    }
}
