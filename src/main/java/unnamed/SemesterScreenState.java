/*
 * Returns the timetable's current snapshot through SemesterSources.current, recomposing the caller
 * when it changes.
 */
package unnamed;

/** The app's data as the period editor reads it (see SemesterSources). */
public final class SemesterScreenState {
    private SemesterScreenState() {
    }

    public static SemesterSource obtain(Composer composer) {
        return SemesterSources.current(composer);
    }
}
