/*
 * Serves as two composable lambdas, selected by variant. Variant 0 turns a modifier into a
 * composed modifier whose factory, a ColorFunction built from the content color, the slot and the
 * flag, is remembered across compositions; it returns that modifier. Variant 1 draws the free-only
 * toggle inside a row and returns Unit. Both variants read bScreenRefresh once at the top of
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import app.synotec.R;
import kotlin.Unit;

/**
 * Two composable lambdas in one class; the constructor's argument order picks the variant.
 */
public final class FreeOnlyToggleLambda implements Function3 {
    public final int variant;
    public final ContentSlot bEnableAutoRefresh;
    public final boolean bScreenRefresh;

    public FreeOnlyToggleLambda(ContentSlot bEnableAutoRefresh, boolean bScreenRefresh) {
        this.variant = 0;
        this.bEnableAutoRefresh = bEnableAutoRefresh;
        this.bScreenRefresh = bScreenRefresh;
    }

    public FreeOnlyToggleLambda(boolean bScreenRefresh, ContentSlot bEnableAutoRefresh) {
        this.variant = 1;
        this.bScreenRefresh = bScreenRefresh;
        this.bEnableAutoRefresh = bEnableAutoRefresh;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean screenRefresh = this.bScreenRefresh;
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) p1;
                ComposerInstance composer = (ComposerInstance) p2;
                // The group key must stay the same across compositions so the remembered slot
                // lines up.
                composer.startReplaceGroup(-196777734);
                // The color is compared as its packed long value, so an equal color arriving in a
                // new wrapper does not count as a change.
                long color = ((ColorWrapper) composer.consume(CompositionLocals.LocalContentColor)).value;
                ContentSlot slot = this.bEnableAutoRefresh;
                // Non-short-circuit | makes every changed() call run, so each input is recorded; a
                // new ColorFunction is remembered when content color, slot or flag changes.
                boolean changed = composer.changed(color) | composer.changed(slot) | composer.changed(screenRefresh);
                Object remembered = composer.rememberedValue();
                // EMPTY marks a slot with nothing remembered yet, so the first composition always
                // builds a ColorFunction even when no input has changed.
                if(changed || remembered == ComposerCompanion.EMPTY) {
                    remembered = new ColorFunction(color, slot, screenRefresh);
                    composer.updateRememberedValue(remembered);
                }

                Modifier result = ComposableFunctions.composed(modifier, (BlockTransform) remembered);
                // The group is closed on this path before returning, which keeps the start and end
                // calls paired.
                composer.endReplaceGroup(false);
                return result;
            }
            default: {
                RowScopeInstance scope = (RowScopeInstance) p1;
                ComposerInstance composer = (ComposerInstance) p2;
                // In this variant p3 holds the changed flags as a boxed Integer; variant 0 never
                // reads p3.
                int flags = (Integer) p3;
                // Work may be skipped only when, of bits 0x11, bit 0x10 alone is set; otherwise
                // the toggle is composed.
                boolean shouldRender = (flags & 0x11) != 16;
                if(composer.shouldExecute(flags & 1, shouldRender)) {
                    // Shows the "classroom only free" toggle, bound to screenRefresh and the slot.
                    ComposableFunctions.freeOnlyToggle(StateFactory.stringResource(R.string.classroom_only_free, composer), screenRefresh, null, 1, this.bEnableAutoRefresh, composer, 0, 4);
                }
                else {
                    // When work is skipped, the composer jumps past the group, so the toggle from
                    // the last composition stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
