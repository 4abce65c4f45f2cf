package unnamed;

/** Kotlin's string-to-number functions (see StringOps). */
public final class NumberParsing extends StringOps {
}
