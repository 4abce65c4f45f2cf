/*
 * Captures the title, subtitle and change flags of one TitleSubtitleText call so that a composer
 * can run it again later.
 */
package unnamed;

import kotlin.Unit;

/** Runs TitleSubtitleText again with the arguments of its last pass (the restart of its group). */
public final class LabelRowRestart implements ContentLambda2 {
    private final int changed;
    private final int kind;
    private final String title;
    private final String subtitle;

    public LabelRowRestart(int changed, int kind, String title, String subtitle) {
        this.changed = changed;
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The composer comes from the call, not from construction, and the saved flags go on with
        // their lowest bit set.
        SemesterComposables.TitleSubtitleText(title, subtitle, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
