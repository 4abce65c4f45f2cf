package unnamed;

/** Stand-in for Compose foundation's Image: a node holding the bitmap (nothing is drawn). */
public final class Images {
    private Images() {
    }

    public static void image(ImageBitmap bitmap, String contentDescription, Modifier modifier, Object contentScale, Composer composer, int changed) {
        LayoutNode node = Material.node("Image", modifier);
        node.text = contentDescription;
        node.value = bitmap.bitmap.getWidth() + "x" + bitmap.bitmap.getHeight();
        composer.addNode(node);
    }
}
