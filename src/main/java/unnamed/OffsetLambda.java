/*
 * Maps a full content size to a signed slide offset, chosen by kind.
 */
package unnamed;

/**
 * The slide offsets of ScheduleLambda's transitions, from the full size of the content, chosen by
 * kind: the new content comes in from one side and the old leaves to the other.
 */
public final class OffsetLambda implements BlockTransform {
    public final int kind;

    public OffsetLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fullSize) {
        int size = ((Number) fullSize).intValue();
        // Kinds 10, 13, 17 and 20 give +size, and kinds 11, 12, 18 and 19 give -size. Example:
        // size 300 with kind 12 gives -300. Any other kind throws.
        switch (kind) {
            case 10:
            case 13:
            case 17:
            case 20:
                return size;
            case 11:
            case 12:
            case 18:
            case 19:
                return -size;
            default:
                throw new IllegalStateException("OffsetLambda kind " + kind);
        }
    }
}
