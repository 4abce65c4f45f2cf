package unnamed;

/** Kotlin's set builders (see ArrayUtils). */
public final class SetUtils extends ArrayUtils {
}
