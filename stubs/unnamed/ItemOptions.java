package unnamed;

/** Stand-in for the options object Material's clickable surface takes (its border): nothing is drawn here. */
public final class ItemOptions {
}
