package unnamed;

import app.synotec.GokeApp;

/** The objects every screen reads through AppLocals. */
public final class Dependency {
    public final GokeApp app;
    public final ModifierHolder navigator;
    public final ClipCallback sink;

    public Dependency(GokeApp app, ModifierHolder navigator, ClipCallback sink) {
        this.app = app;
        this.navigator = navigator;
        this.sink = sink;
    }
}
