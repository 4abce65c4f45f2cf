/*
 * A restart lambda that holds the summary's last courses, click action and changed flags, so
 * recomposition can call the summary again with them.
 */
package unnamed;

import kotlin.Unit;

/** Runs CourseSlotsSummary again with the arguments of its last pass (the restart of its group). */
public final class SummaryLambda implements ContentLambda2 {
    private final java.util.List courses;
    private final Action onClick;
    private final int changed;
    private final int kind;

    public SummaryLambda(java.util.List courses, Action onClick, int changed, int kind) {
        this.courses = courses;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // changed | 1 sets the lowest bit, which Compose uses to make the body run rather than
        // skip; the changed value passed in at this call is not read.
        SemesterDayComposables.CourseSlotsSummary(courses, onClick, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
