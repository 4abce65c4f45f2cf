/*
 * Takes the app from its composition local and collects the repository's semester flow as state,
 * so the caller recomposes whenever a new snapshot arrives.
 */
package unnamed;

/** The app's data as the timetable screens read it: the repository's current snapshot, recomposing on change. */
public final class SemesterSources {
    private SemesterSources() {
    }

    public static SemesterSource current(Composer composer) {
        app.synotec.GokeApp app = (app.synotec.GokeApp) composer.consume(AppLocals.LOCAL_APP);
        return (SemesterSource) Effects.collectAsState(app.getRepo().semester.flow, composer).getValue();
    }
}
