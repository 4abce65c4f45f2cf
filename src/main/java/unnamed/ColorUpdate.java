/*
 * Rebuilds a colour from the three slider positions when a slider is released and saves it through
 * ColorApply.store, the same path the hex dialog uses.
 */
package unnamed;

import android.graphics.Color;

import app.synotec.GokeApp;

/** A slider's onValueChangeFinished: stores the colour of the three sliders as the custom colour. */
public final class ColorUpdate implements ContentSlot {
    public final SliderState hue;
    public final SliderState saturation;
    public final SliderState lightness;
    public final GokeApp app;
    public final int kind;

    public ColorUpdate(SliderState hue, SliderState saturation, SliderState lightness, GokeApp app, int kind) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // The sliders are read as hue, saturation and value. HSVToColor returns an opaque colour,
        // e.g. 0, 0, 1 gives white 0xFFFFFFFF, which store then widens to an unsigned Long.
        int color = Color.HSVToColor(new float[]{hue.current.getFloatValue(), saturation.current.getFloatValue(), lightness.current.getFloatValue()});
        ColorApply.store(app, color);
        return kotlin.Unit.INSTANCE;
    }
}
