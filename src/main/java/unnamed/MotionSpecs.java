/*
 * Each call builds a fresh spec: emphasized with 400 and standard with 300. Neither reads the
 * composer.
 */
package unnamed;

/** The app's animation specs: an emphasized one for things appearing, a standard one for moves and things leaving. */
public final class MotionSpecs {
    private MotionSpecs() {
    }

    public static AnimationSpec emphasized(Composer composer) {
        return new FiniteAnimationSpec(400);
    }

    public static AnimationSpec standard(Composer composer) {
        return new FiniteAnimationSpec(300);
    }
}
