/*
 * Two composable lookups. The first collects the app repository's semester value as state, so its
 * caller recomposes on change. The second remembers a selected date that starts at today and
 * survives recomposition.
 */
package unnamed;

import app.synotec.GokeApp;

import java.time.LocalDate;

/** The semester the screens resolve from the repository's snapshot, and the date whose week they show (today at first). */
public final class SemesterLocals {
    private SemesterLocals() {
    }

    public static SemesterSource getResolvedSemester(Composer composer) {
        GokeApp app = (GokeApp) composer.consume(AppLocals.LOCAL_APP);
        return (SemesterSource) Effects.collectAsState(app.getRepo().semester, composer).getValue();
    }

    public static MutableState getSelectedWeekDate(Composer composer) {
        // LocalDate.now() is read only on first composition, so the date does not follow midnight
        // on its own.
        return (MutableState) composer.remember(() -> StateFactory.mutableStateOf(LocalDate.now()));
    }
}
