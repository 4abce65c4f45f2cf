package unnamed;

/** Stand-in for Compose's LazyItemScope: the scope a lazy list item composes in. */
public interface ItemScope {
    /** Modifier.animateItem(fadeIn, placement, fadeOut): recorded, nothing is animated. */
    static Modifier animateItem(Modifier modifier, Object fadeIn, Object placement, Object fadeOut) {
        return ModifierElement.on(modifier, "animateItem");
    }
}
