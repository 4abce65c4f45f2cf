package unnamed;

/** Stand-in for the scope a text-input session runs in. */
public final class InputScope {
}
