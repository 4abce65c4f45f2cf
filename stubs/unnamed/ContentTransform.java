package unnamed;

/** Stand-in for Compose animation's ContentTransform: how new content enters and old content leaves. */
public final class ContentTransform {
    public final EnterExitTransition targetContentEnter;
    public final EnterExitTransition initialContentExit;
    public SizeTransform sizeTransform = new SizeTransform(true);

    public ContentTransform(EnterExitTransition targetContentEnter, EnterExitTransition initialContentExit) {
        this.targetContentEnter = targetContentEnter;
        this.initialContentExit = initialContentExit;
    }

    /** Compose's `enter togetherWith exit`. */
    public static ContentTransform togetherWith(EnterExitTransition enter, EnterExitTransition exit) {
        return new ContentTransform(enter, exit);
    }
}
