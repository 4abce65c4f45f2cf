package unnamed;

/** Stand-in for Compose foundation's draggable element: state, orientation, interaction source, enabled (recorded). */
public final class CardModifierElement implements Modifier {
    public final CardState state;
    public final CardOrientation orientation;
    public final CardInteraction interaction;
    public final boolean enabled;

    public CardModifierElement(CardState state, CardOrientation orientation, CardInteraction interaction, boolean enabled) {
        this.state = state;
        this.orientation = orientation;
        this.interaction = interaction;
        this.enabled = enabled;
    }
}
