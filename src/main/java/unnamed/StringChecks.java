package unnamed;

/** Kotlin's string functions (see StringOps). */
public final class StringChecks extends StringOps {
}
