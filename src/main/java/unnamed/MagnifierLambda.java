/*
 * Block transform with two behaviors chosen by variant. Variant 0 turns a content slot into a
 * magnifier modifier, or into an empty modifier when MagnifierSupport reports no support. Any
 * other variant converts a size into pixels and writes it into the shared offset state.
 */
package unnamed;

import android.os.Build;
import kotlin.Unit;

public final class MagnifierLambda implements BlockTransform {
    public final int variant;
    public final Density density;
    public final MutableState offsetState;

    public MagnifierLambda(Density density, MutableState offsetState, int variant) {
        this.variant = variant;
        this.density = density;
        this.offsetState = offsetState;
    }

    @Override
    public Object invoke(Object value) {
        return apply(value);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0: {
                ContentSlot contentSlot = (ContentSlot) obj;
                MagnifierPosition magnifierPosition = new MagnifierPosition(4, contentSlot);
                // This variant-1 copy shares the same density and state, so sizes it receives land
                // in this offsetState.
                MagnifierLambda magnifierLambda = new MagnifierLambda(this.density, this.offsetState, 1);
                // API 28 gets its own magnifier style; below it no magnifier is added.
                MagnifierStyle magnifierStyle = Build.VERSION.SDK_INT == 28 ? MagnifierStyleV28.INSTANCE : MagnifierStyleDefault.INSTANCE;
                return MagnifierSupport.isSupported() ? new MagnifierModifier(magnifierPosition, magnifierLambda, magnifierStyle) : EmptyModifier.INSTANCE;
            }
            default: {
                DpSize size = (DpSize) obj;
                Density density = this.density;
                // First coordinate goes into the high 32 bits, second into the low 32 bits
                int high = density.roundToPx(DpSize.unpackX(size.packedValue));
                // The mask keeps a negative second value from sign-extending over the first: x =
                // -1 and y = 2 pack to 0xFFFFFFFF00000002.
                long packed = density.roundToPx(DpSize.unpackY(size.packedValue)) & 0xffffffffL | (long) high << 32;
                this.offsetState.setValue(new PackedOffset(packed));
                return Unit.INSTANCE;
            }
        }
    }
}
