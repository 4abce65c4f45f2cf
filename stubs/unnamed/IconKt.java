package unnamed;

/**
 * Stand-in for Material's Icon: icon, content description, modifier, tint, composer and flags. The
 * node shows the description as its text and the icon as its value.
 */
public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // The tint is ignored; Compose's Icon applies it.
        LayoutNode node = Material.node("Icon", modifier);
        node.text = contentDescription;
        node.value = icon;
        composer.addNode(node);
    }
}
