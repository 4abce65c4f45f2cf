package unnamed;

/** Stand-in for Material's menu item (DropdownMenuItem) under the name the app's code gives it. */
public final class ItemComposables {
    private ItemComposables() {
    }

    /** text, onClick, modifier, leading icon, enabled, colours, content padding. */
    public static void renderItem(ContentLambda2 text, ContentSlot onClick, Modifier modifier, ContentLambda2 leadingIcon, boolean enabled, ItemColors colors, PaddingInsets padding, Composer composer, int changed) {
        // Colours and padding are ignored here; Material's item applies both.
        LayoutNode node = Material.node("DropdownMenuItem", modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        Material.emit(composer, node, null, leadingIcon, text);
    }
}
