package unnamed;

/** Stand-in for Compose animation's AnimatedContentTransitionScope: the state shown before and the one to show. */
public interface AnimatedContentTransitionScope {
    Object initialState();

    Object targetState();

    /** The transform with its size transform set. */
    default ContentTransform using(ContentTransform transform, SizeTransform sizeTransform) {
        transform.sizeTransform = sizeTransform;
        return transform;
    }
}
