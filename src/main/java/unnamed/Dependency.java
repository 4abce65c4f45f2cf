/*
 * Bundles the app object, the navigator and the change sink so they can be handed down together;
 * DependencyBinding turns them into provided values.
 */
package unnamed;

import app.synotec.GokeApp;

/** The objects every screen reads through AppLocals. */
public final class Dependency {
    public final GokeApp app;
    public final Navigator navigator;
    public final ChangeSink sink;

    public Dependency(GokeApp app, Navigator navigator, ChangeSink sink) {
        this.app = app;
        this.navigator = navigator;
        this.sink = sink;
    }
}
