/*
 * One class serves three different one-argument functions, and the variant number passed at
 * construction picks which one each call runs.
 */
package unnamed;

import kotlin.Unit;

/**
 * Functions of one argument, by variant: 28 and 29 are the parcel list's first sort keys (a due
 * time set, then the due time), 30 is LayoutCoordinator's layer block.
 */
public final class SharedLambda implements BlockTransform {
    public final int variant;

    public SharedLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object arg) {
        switch (variant) {
            case 28:
                // False orders before true, so under an ascending sort the items that have a due
                // time come before those without one.
                return ((ItemState) arg).due == null;
            case 29:
                return ((ItemState) arg).due;
            // Every variant other than 28 and 29 ends up here, not just 30, and the argument must
            // then be a LayoutCoordinator or the cast fails.
            default:
                ((LayoutCoordinator) arg).invalidateLayer();
                return Unit.INSTANCE;
        }
    }
}
