package unnamed;

import kotlin.Unit;

public final class ContentLambda implements ContentLambda2 {
    public final ComposableContent modifier;
    public final ContentSlot content;
    public final ModifierChain enabled;
    public final ContentLambda2 leadingContent;
    public final boolean active;
    public final ItemColors colors;
    public final PaddingSpec padding;
    public final int changedFlags;

    public ContentLambda(ComposableContent composableContent, ContentSlot contentSlot, ModifierChain modifierChain, ContentLambda2 leadingContent, boolean active, ItemColors colors, PaddingSpec padding, int changedFlags) {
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
        int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
        ItemComposables.renderItem(this.modifier, this.content, this.enabled, this.leadingContent, this.active, this.colors, this.padding, composer, flags);
        return Unit.INSTANCE;
    }
}
