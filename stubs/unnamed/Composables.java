/*
 * The render button here ignores style and the changed and defaults flags, and a null enabled
 * counts as enabled.
 */
package unnamed;

/** Stand-in for Compose runtime and foundation helpers under this name: effects, composable lambdas, a background. */
public final class Composables {
    private Composables() {
    }

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(Composer composer, Object block, Object key) {
        Effects.launched(composer, block, key);
    }

    public static void disposableEffect(Object key, Object block, Composer composer) {
        Effects.disposableEffect(key, block, composer);
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return Effects.composableLambda(key, block, composer);
    }

    /** Modifier.background(color, shape). */
    public static Modifier drawBackground(Modifier modifier, long color, Object shape) {
        return DrawModifiers.background(modifier, color, shape);
    }

    /** A button showing text, enabled unless enabled is false; a click runs onClick. */
    public static void render(String text, Boolean enabled, Modifier modifier, int style, Action onClick, Composer composer, int changed, int defaults) {
        Material.button(composer, "Button", onClick, modifier, !Boolean.FALSE.equals(enabled), null, null).text = text;
    }

    public static String stringResource(int id, Composer composer) {
        return StateFactory.stringResource(id, composer);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return StateFactory.stringResource(id, args, composer);
    }

    /** Updater.set: gives the current node the value through the setter. */
    public static void set(Composer composer, Object setter, Object value) {
        StateFactory.setNodeProperty(composer, setter, value);
    }
}
