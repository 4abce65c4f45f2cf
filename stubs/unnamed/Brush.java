package unnamed;

/** Stand-in for Compose graphics' Brush. */
public interface Brush {
}
