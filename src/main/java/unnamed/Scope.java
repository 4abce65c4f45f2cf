package unnamed;

/** The scope an effect or an animated content runs in. */
public interface Scope {
}
