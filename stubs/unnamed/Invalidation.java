package unnamed;

/** Stand-in for the Compose runtime's Invalidation: a scope to recompose at a slot table location. */
public final class Invalidation {
    public final Object scope;
    public final int location;

    public Invalidation(Object scope, int location) {
        this.scope = scope;
        this.location = location;
    }
}
