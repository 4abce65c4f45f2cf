/*
 * Holds what a SemesterCard pass was given, so its group can draw it again with the same semester
 * and flags.
 */
package unnamed;

import kotlin.Unit;

/** Runs SemesterCard again with the arguments of its last pass (the restart of its group). */
public final class CardRestart implements ContentLambda2 {
    private final int changed;
    private final int kind;
    private final SemesterInfo semester;

    public CardRestart(int changed, int kind, SemesterInfo semester) {
        this.changed = changed;
        this.kind = kind;
        this.semester = semester;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Uses the composer passed to invoke and the saved flags with the lowest bit set; the
        // second argument is not read.
        SemesterComposables.SemesterCard(semester, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
