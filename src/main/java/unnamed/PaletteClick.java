/*
 * On a click, replaces the stored theme with one that uses the preset's key as its colour. The
 * colour source, custom colour and theme mode are copied from the current value.
 */
package unnamed;

import app.synotec.GokeApp;

/** A preset swatch's click: the preset becomes the theme's colour. */
public final class PaletteClick implements ContentSlot {
    public final int kind;
    public final GokeApp app;
    public final PresetScheme palette;

    public PaletteClick(int kind, GokeApp app, PresetScheme palette) {
        this.kind = kind;
        this.app = app;
        this.palette = palette;
    }

    @Override
    public Object run() {
        AppSettings settings = app.getSettings();
        Configuration c = settings.theme.getValue();
        // A new Configuration is built, and the current one is left unchanged.
        settings.setTheme(new Configuration(c.colorSource, palette.key, c.customColor, c.themeMode));
        return kotlin.Unit.INSTANCE;
    }
}
