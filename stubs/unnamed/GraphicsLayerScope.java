package unnamed;

/** Stand-in for Compose UI's GraphicsLayerScope: the alpha and scale a graphicsLayer block sets (nothing is drawn here). */
public final class GraphicsLayerScope {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
}
