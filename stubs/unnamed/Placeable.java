package unnamed;

/** Stand-in for Compose UI's Placeable: a measured child to place. */
public interface Placeable {
}
