package unnamed;

/** Stand-in for the selection settings Material's defaults hold (nothing of it is drawn here). */
public final class SelectionConfig {
}
