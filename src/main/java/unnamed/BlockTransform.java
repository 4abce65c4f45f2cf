package unnamed;

/**
 * A function of one argument (Kotlin's Function1), and the one such type lambda classes implement:
 * it is also a FunctionAction, a Callback, a SelectorFunction and a Predicate.
 */
public interface BlockTransform extends FunctionAction, Callback, SelectorFunction, Predicate {
}
