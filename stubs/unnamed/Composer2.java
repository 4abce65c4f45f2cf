/*
 * Adds nothing to Composer except its package-private constructor.
 */
package unnamed;

/** Stand-in for the Compose runtime's composer: one of its names in the app's code (see Composer). */
public class Composer2 extends Composer {
    Composer2(Composition composition) {
        super(composition);
    }
}
