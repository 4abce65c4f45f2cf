package unnamed;

/** Stand-in for the theme's motion spec under this name: snap while animations are off, else a short tween. */
public final class ColorSchemes {
    private ColorSchemes() {
    }

    public static FiniteAnimationSpec animationSpec(Composer composer) {
        return Boolean.TRUE.equals(composer.consume(MaterialColorSchemes.darkLocalScheme)) ? new FiniteAnimationSpec(0) : new FiniteAnimationSpec(200);
    }
}
