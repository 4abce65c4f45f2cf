/*
 * Holds one Throwable in a final field that the constructor sets once.
 */
package unnamed;

/** kotlinx.coroutines' CompletedExceptionally under this name: a result that is a failure. */
public final class ValueWrapper {
    public final Throwable value;

    public ValueWrapper(Throwable value) {
        this.value = value;
    }
}
