package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stand-in for the alignment lambda Compose foundation's Arrangement.spacedBy keeps (case 0: the
 * horizontal one), recorded; also the app's code's failed-when throw under this name.
 */
public final class SpacingAlignment {
    public final int kind;

    public SpacingAlignment(int kind) {
        this.kind = kind;
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
