package unnamed;

/** Stand-in for what ContextFactory makes (a composition for a view) and the options it takes. */
public interface ViewComposition {
}
