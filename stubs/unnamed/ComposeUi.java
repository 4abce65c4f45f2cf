/*
 * Enter, exit and label go unused, and hidden content leaves at once rather than after an exit
 * animation.
 */
package unnamed;

/** Stand-in for Compose UI helpers under this name: the materialized modifier and AnimatedVisibility. */
public final class ComposeUi {
    private ComposeUi() {
    }

    /** Modifiers are only recorded here, so there is nothing composed to fold in. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** AnimatedVisibility: the content (a lambda of the visibility scope) while visible; nothing is animated. */
    public static void animatedVisibility(boolean visible, Modifier modifier, Object enter, Object exit, String label, Object content,
            Composer composer, int changed, int defaults) {
        if (visible) {
            Material.layout(composer, "AnimatedVisibility", modifier == null ? EmptyModifier.INSTANCE : modifier, ColumnScopeInstance.INSTANCE, content);
        }
    }
}
