package unnamed;

/** Stand-in for an AnimatedContent's transition spec (how an entry enters and leaves). */
public final class Style {
}
