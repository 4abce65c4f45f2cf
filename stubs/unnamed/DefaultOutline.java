package unnamed;

/** Stand-in for a Compose shape's default outline maker (a rectangle of the size). */
public final class DefaultOutline {
}
