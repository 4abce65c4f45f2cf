/*
 * Maps each field of a Dependency to its AppLocals key.
 */
package unnamed;

/** Gives a Dependency's objects to the screens as the values of AppLocals. */
public final class DependencyBinding {
    public final Dependency dependency;

    public DependencyBinding(Dependency dependency) {
        this.dependency = dependency;
    }

    /**
     * Builds a new array on each call, pairing the app, the navigator and the sink with their
     * locals in that order.
     */
    public ProvidedValue[] build() {
        return new ProvidedValue[]{
                AppLocals.LOCAL_APP.provides(dependency.app),
                AppLocals.LOCAL_NAVIGATOR.provides(dependency.navigator),
                AppLocals.LOCAL_CHANGE_SINK.provides(dependency.sink)};
    }
}
