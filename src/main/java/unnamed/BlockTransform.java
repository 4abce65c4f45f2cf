package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (Kotlin's Function1), and the one such type lambda classes implement:
 * it is also a SelectorFunction and a Predicate.
 */
public interface BlockTransform extends Function1, SelectorFunction, Predicate {
}
