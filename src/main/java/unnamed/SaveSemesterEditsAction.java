/*
 * Builds the disposal callback of the period editor's effect. When it runs, each edited slot
 * becomes a period, and a list that differs from the semester's schedule is recorded as one change
 * carrying a new semester copy.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** The period editor's effect: when the editor goes, edited periods are written to the semester. */
public final class SaveSemesterEditsAction implements BlockTransform {
    private final Context context;
    private final ResultSink sink;
    private final MutableState periods;
    private final MutableState semester;
    private final MutableState source;

    public SaveSemesterEditsAction(Context context, ResultSink sink, MutableState periods, MutableState semester, MutableState source) {
        this.context = context;
        this.sink = sink;
        this.periods = periods;
        this.semester = semester;
        this.source = source;
    }

    @Override
    public Object invoke(Object effectScope) {
        // The cast makes the method reference the dispose callback, so nothing is saved when the
        // effect starts, only when it is disposed.
        return (DisposableEffectResult) this::save;
    }

    void save() {
        SemesterInfo current = (SemesterInfo) semester.getValue();
        ArrayList<Period> edited = new ArrayList<>();
        for (Object slot : (List) periods.getValue()) {
            edited.add(((SlotTimes) slot).toPeriod());
        }
        // List equality goes by order and element, so reordered periods count as an edit, while an
        // unchanged list records nothing.
        if (edited.equals(current.schedule)) {
            return;
        }
        // Every field but the periods (bit 4) is kept.
        SemesterInfo updated = SemesterInfo.copy(current, null, null, null, 0, edited, false, 0L, null, 0x1ef);
        // The same localized text is both the change's description and the label passed to record.
        String description = context.getString(R.string.edit_periods);
        long now = System.currentTimeMillis();
        ChangeSink.record((ChangeSink) sink, UiConstants.buildChange((SemesterSource) source.getValue(), updated, description, now), description, 4);
    }
}
