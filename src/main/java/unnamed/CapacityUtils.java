package unnamed;

/** Kotlin's map functions (see MapUtils). */
public final class CapacityUtils extends MapUtils {
}
