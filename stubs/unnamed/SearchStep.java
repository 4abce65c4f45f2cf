package unnamed;

/** Stand-in for Compose's BeyondBoundsScope: what a beyond-bounds search step sees (whether more items lie ahead). */
public final class SearchStep {
    public final BeyondBoundsInfo info;
    public final ObjectRef range;
    public final int direction;

    public SearchStep(BeyondBoundsInfo info, ObjectRef range, int direction) {
        this.info = info;
        this.range = range;
        this.direction = direction;
    }
}
