package unnamed;

/** Stand-in for Compose foundation's rememberScrollState and verticalScroll under this name (nothing scrolls here). */
public final class ScrollSupport {
    private ScrollSupport() {
    }

    public static ScrollDelegate rememberScrollState(Composer composer) {
        return (ScrollDelegate) composer.remember(ScrollDelegate::new);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollDelegate state, boolean enabled) {
        // The state and enabled arguments are not recorded on the element.
        return ModifierElement.on(modifier, "verticalScroll");
    }
}
