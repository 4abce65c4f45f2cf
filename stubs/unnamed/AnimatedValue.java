package unnamed;

/** Stand-in for Compose animation's animated value: its current value. */
public interface AnimatedValue {
    Object value();
}
