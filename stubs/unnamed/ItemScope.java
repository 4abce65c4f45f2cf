package unnamed;

/** Stand-in for Compose's LazyItemScope: the scope a lazy list item composes in. */
public interface ItemScope {
}
