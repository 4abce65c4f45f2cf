/*
 * Applies a colour entered in the hex dialog. It splits the ARGB integer into HSV and moves the
 * three sliders to match, so they show the new colour. It then saves the colour in the appearance
 * settings through store, which ColorUpdate also uses.
 */
package unnamed;

import android.graphics.Color;

import app.synotec.GokeApp;

/** The hex dialog's apply: the sliders take the entered colour and it is stored as the custom colour. */
public final class ColorApply implements BlockTransform {
    public final SliderState hue;
    public final SliderState saturation;
    public final SliderState lightness;
    public final GokeApp app;
    public final int kind;

    public ColorApply(SliderState hue, SliderState saturation, SliderState lightness, GokeApp app, int kind) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object color) {
        float[] hsv = new float[3];
        // colorToHSV gives hue in 0..360 and saturation and value in 0..1; the third slider takes
        // the value (brightness) component.
        Color.colorToHSV((Integer) color, hsv);
        hue.current.setFloatValue(hsv[0]);
        saturation.current.setFloatValue(hsv[1]);
        lightness.current.setFloatValue(hsv[2]);
        store(app, (Integer) color);
        return kotlin.Unit.INSTANCE;
    }

    /** Stores the ARGB colour as the custom theme colour. */
    static void store(GokeApp app, int color) {
        AppSettings settings = app.getSettings();
        Configuration c = settings.theme.getValue();
        // Masking with 0xFFFFFFFFL reads the int as unsigned. Opaque 0xFF2E776C is negative as an
        // int but becomes the positive Long 0xFF2E776CL, the form Configuration's customColor
        // holds. The other three settings are copied from the current theme.
        settings.setTheme(new Configuration(c.colorSource, c.m3ColorKey, color & 0xFFFFFFFFL, c.themeMode));
    }
}
