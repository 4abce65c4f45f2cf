/*
 * Final, and the only composer type that Composition creates.
 */
package unnamed;

/** Stand-in for the Compose runtime's composer: one of its names in the app's code (see Composer). */
public final class ComposerImpl extends ActiveComposer {
    ComposerImpl(Composition composition) {
        super(composition);
    }
}
