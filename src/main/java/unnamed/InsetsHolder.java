/*
 * Keeps window inset data for ten inset types, one per type bit from 1 to 512, with the array slot
 * chosen by InsetsSide.indexOf. Construction copies each type's bounding rectangles, and for all
 * but type 8 its unsafe rectangles, out of the provider. setInsets records inset values per type.
 * consumeInsets then combines them and passes them to setter methods that subclasses implement or
 * override.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

import java.util.List;

public abstract class InsetsHolder {
    /**
     * Ten slots, one for each type bit 1, 2, 4, … 512.
     */
    public final Rect[][] boundingRects = new Rect[10][];
    public final InsetsProvider provider;
    public final Rect[][] unsafeRects = new Rect[10][];
    /**
     * Stays null until the first setInsets call, so consumeInsets does nothing before then.
     */
    public Insets[] typeInsets;

    public abstract InsetsProvider createInsetsProvider();

    public abstract void setImeInsets(Insets insets);

    public abstract void setSystemWindowInsets(Insets insets);

    public InsetsHolder() {
        this(new InsetsProvider());
    }

    public InsetsHolder(InsetsProvider insetsProvider) {
        this.provider = insetsProvider;
        // Runs inside the constructor, so a subclass override of cacheRects runs before the
        // subclass's own fields are initialised.
        cacheRects(insetsProvider);
    }

    // Type masks run from 1 to 512, one slot per bit.
    public void cacheRects(InsetsProvider insetsProvider) {
        for (int i = 1; i <= 512; i <<= 1) {
            List boundingRects2 = insetsProvider.insets.getBoundingRects(i);
            int indexOf = InsetsSide.indexOf(i);
            this.boundingRects[indexOf] = (Rect[]) boundingRects2.toArray(new Rect[boundingRects2.size()]);
            // Type 8 gets bounding rectangles but no unsafe ones, so its unsafeRects slot stays
            // null.
            if (i != 8) {
                List unsafeRects2 = insetsProvider.insets.getUnsafeRects(i);
                this.unsafeRects[indexOf] = (Rect[]) unsafeRects2.toArray(new Rect[unsafeRects2.size()]);
            }
        }
    }

    public void setInsets(int typeMask, Insets insets) {
        if (this.typeInsets == null) {
            this.typeInsets = new Insets[10];
        }
        for (int i = 1; i <= 512; i <<= 1) {
            // Every set bit gets the same Insets. For example, mask 3 stores the value in the
            // slots for types 1 and 2.
            if ((typeMask & i) != 0) {
                this.typeInsets[InsetsSide.indexOf(i)] = insets;
            }
        }
    }

    public final void consumeInsets() {
        Insets[] typeInsets = this.typeInsets;
        if (typeInsets != null) {
            // Slots 0 and 1 are read by position. A missing entry falls back to the provider's
            // insets for type 1 or type 2, and Insets.max combines the two side by side.
            Insets insets = typeInsets[0];
            Insets insets2 = typeInsets[1];
            if (insets2 == null) {
                insets2 = this.provider.insets.getInsets(2);
            }
            Insets maxInsets = Insets.max(insets == null ? this.provider.insets.getInsets(1) : insets, insets2);
            setSystemWindowInsets(maxInsets);
            // The types 16, 32 and 64 are passed on only when setInsets has stored a value for
            // them.
            Insets insets3 = this.typeInsets[InsetsSide.indexOf(16)];
            if (insets3 != null) {
                setSystemGesturesInsets(insets3);
            }
            Insets insets4 = this.typeInsets[InsetsSide.indexOf(32)];
            if (insets4 != null) {
                setMandatorySystemGesturesInsets(insets4);
            }
            Insets insets5 = this.typeInsets[InsetsSide.indexOf(64)];
            if (insets5 != null) {
                setTappableElementInsets(insets5);
            }
        }
    }

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    public void setSystemGesturesInsets(Insets gestureInsets) {
    }

    public void setMandatorySystemGesturesInsets(Insets mandatoryInsets) {
    }

    public void setTappableElementInsets(Insets tappableInsets) {
    }
}
