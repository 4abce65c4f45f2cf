/*
 * Adds nothing to ComposerInstance except its constructor.
 */
package unnamed;

/** Stand-in for the Compose runtime's composer: one of its names in the app's code (see Composer). */
public class ComposerRuntime extends ComposerInstance {
    ComposerRuntime(Composition composition) {
        super(composition);
    }
}
