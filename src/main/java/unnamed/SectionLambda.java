/*
 * Restart callback for SelectableSurface. It keeps every argument of the last call (the day, date
 * chip, flags, both actions and the modifier) and replays them.
 */
package unnamed;

import kotlin.Unit;

/** Runs SelectableSurface again with the arguments of its last pass (the restart of its group). */
public final class SectionLambda implements ContentLambda2 {
    private final int day;
    private final String dateChip;
    private final boolean active;
    private final boolean hasCourses;
    private final Action onSelect;
    private final Action onCreate;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    public SectionLambda(int day, String dateChip, boolean active, boolean hasCourses, Action onSelect, Action onCreate, Modifier modifier, int changed, int defaults) {
        this.day = day;
        this.dateChip = dateChip;
        this.active = active;
        this.hasCourses = hasCourses;
        this.onSelect = onSelect;
        this.onCreate = onCreate;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Ignores the mask it is handed and reruns with the stored changed mask ORed with 1 and
        // the stored defaults, so the replay sees the same arguments as the original pass.
        SemesterDayComposables.SelectableSurface(day, dateChip, active, hasCourses, onSelect, onCreate, modifier, (Composer2) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
