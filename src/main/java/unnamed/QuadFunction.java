package unnamed;

/**
 * Four-argument function; all arguments and the result are untyped Object.
 */
public interface QuadFunction extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
