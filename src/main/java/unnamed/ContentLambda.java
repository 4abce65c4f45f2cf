/*
 * Holds the arguments for one ItemComposables.renderItem call and replays that call when invoked
 * as a two-argument callback. The first argument is the composer, the second is ignored, and Unit
 * is returned. The stored changedFlags get bit 0 set before ChangedFlags.updateChangedFlags, so a
 * stored mask of 4 goes in as 5.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements ContentLambda2 {
    public final ContentLambda2 modifier;
    public final ContentSlot content;
    public final Modifier enabled;
    public final ContentLambda2 leadingContent;
    public final boolean active;
    public final ItemColors colors;
    public final PaddingInsets padding;
    public final int changedFlags;

    public ContentLambda(ContentLambda2 composableContent, ContentSlot contentSlot, Modifier modifierChain, ContentLambda2 leadingContent, boolean active, ItemColors colors, PaddingInsets padding, int changedFlags) {
        // The field named modifier keeps the composable content and enabled keeps the modifier
        // chain; renderItem receives them first and third, in that order.
        this.modifier = composableContent;
        this.content = contentSlot;
        this.enabled = modifierChain;
        this.leadingContent = leadingContent;
        this.active = active;
        this.colors = colors;
        this.padding = padding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        ItemComposables.renderItem(this.modifier, this.content, this.enabled, this.leadingContent, this.active, this.colors, this.padding, composer, flags);
        return Unit.INSTANCE;
    }
}
