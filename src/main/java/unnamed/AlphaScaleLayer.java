/*
 * Copies the current alpha and scale states into the graphics layer each time the layer block
 * runs. The single scale goes to both axes, so the content grows evenly. The values are read at
 * run time, so a state change shows on the next run.
 */
package unnamed;

/** The grid highlight's (variant 0) or preview pill's (1) graphics layer: the fading alpha and the scale. */
public final class AlphaScaleLayer implements BlockTransform {
    public final State alpha;
    public final State scale;
    public final int variant;

    public AlphaScaleLayer(State alpha, State scale, int variant) {
        this.alpha = alpha;
        this.scale = scale;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope) {
        GraphicsLayerScope layer = (GraphicsLayerScope) scope;
        layer.alpha = ((Number) alpha.getValue()).floatValue();
        layer.scaleX = ((Number) scale.getValue()).floatValue();
        layer.scaleY = layer.scaleX;
        return kotlin.Unit.INSTANCE;
    }
}
