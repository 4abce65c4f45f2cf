/*
 * Keeps one RememberedState per call site across recompositions, stored in the composer's
 * remembered slot.
 */
package unnamed;

/** remember { MutableInteractionSource() } under this name. */
public final class ColorSchemeKt {
    private ColorSchemeKt() {
    }

    public static RememberedState rememberState(Composer composer) {
        Object slot = composer.rememberedValue();
        // EMPTY marks a slot not yet filled. The first composition creates and stores the object,
        // and later ones get the same instance back.
        if (slot == ComposerCompanion.EMPTY) {
            slot = new RememberedState();
            composer.updateRememberedValue(slot);
        }
        return (RememberedState) slot;
    }
}
