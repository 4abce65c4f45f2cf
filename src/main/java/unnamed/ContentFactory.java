/*
 * Updates one field of the appearance settings from a chosen value. Kind 10 replaces the colour
 * source and any other kind replaces the theme mode; the other three fields are carried over from
 * the current Configuration.
 */
package unnamed;

import app.synotec.GokeApp;

/** Sets one part of the appearance settings: the colour source (kind 10) or the theme mode. */
public final class ContentFactory implements BlockTransform {
    public final GokeApp app;
    public final int kind;

    public ContentFactory(GokeApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        AppSettings settings = app.getSettings();
        Configuration c = settings.theme.getValue();
        // The value must match the kind, a ColorSource for kind 10 and a ThemeMode otherwise, or
        // the cast throws.
        settings.setTheme(kind == 10 ? new Configuration((ColorSource) value, c.m3ColorKey, c.customColor, c.themeMode)
                : new Configuration(c.colorSource, c.m3ColorKey, c.customColor, (ThemeMode) value));
        return kotlin.Unit.INSTANCE;
    }
}
