/*
 * Picks the animation spec from a Boolean composition local: FiniteAnimationSpec(0) when it holds
 * TRUE, FiniteAnimationSpec(200) for FALSE, null or anything else.
 */
package unnamed;

/** The theme's motion spec: snap while system animations are off, else a short tween. */
public final class ColorSchemes {
    private ColorSchemes() {
    }

    public static FiniteAnimationSpec animationSpec(Composer composer) {
        return Boolean.TRUE.equals(composer.consume(MaterialColorSchemes.darkLocalScheme)) ? new FiniteAnimationSpec(0) : new FiniteAnimationSpec(200);
    }
}
