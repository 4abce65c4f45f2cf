/*
 * Serves two dialog slots from one class. The constructor chosen sets copy, and invoke then draws
 * either the confirm button that runs copySemester, or a column of semester rows whose click runs
 * pick and whose delete button sets deleteTarget. Fields the other slot needs stay null, so each
 * mode reads only its own. Both paths record through the change sink and then set shown to false.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/**
 * Two dialog pieces of the semester screen: the copy dialog's confirm button (a new semester with
 * the copy's name and start, the current weeks and periods, and copies of the current courses),
 * and the semester list (each semester with its delete button; a semester picked there becomes the
 * current one, the draft of the semester shown saved first).
 */
public final class DialogContent implements ContentLambda2 {
    /**
     * Fixed by the constructor: true only for the copy dialog.
     */
    private final boolean copy;
    private final ChangeSink sink;
    private final MutableState newName;
    private final MutableState newDate;
    private final MutableState shown;
    private final MutableIntState weeks;
    private final SemesterInfo current;
    private final SemesterSource source;
    private final Context context;
    private final List semesters;
    private final MutableState deleteTarget;
    private final MutableState title;
    private final MutableState date;
    private final MutableState saved;

    /** The copy dialog's confirm button. */
    public DialogContent(ChangeSink sink, MutableState title, MutableState date, MutableState saved, MutableState newName, MutableState newDate, MutableState shown,
            MutableIntState weeks, SemesterInfo current, SemesterSource source, Context context) {
        this.copy = true;
        this.sink = sink;
        this.newName = newName;
        this.newDate = newDate;
        this.shown = shown;
        this.weeks = weeks;
        this.current = current;
        this.source = source;
        this.context = context;
        this.semesters = null;
        this.deleteTarget = null;
        this.title = title;
        this.date = date;
        this.saved = saved;
    }

    /** The semester list. */
    public DialogContent(List semesters, SemesterInfo current, MutableState title, MutableState date, MutableIntState weeks, Context context, SemesterSource source,
            ChangeSink sink, MutableState saved, MutableState shown, MutableState deleteTarget) {
        this.copy = false;
        this.sink = sink;
        this.newName = null;
        this.newDate = null;
        this.shown = shown;
        this.weeks = weeks;
        this.current = current;
        this.source = source;
        this.context = context;
        this.semesters = semesters;
        this.deleteTarget = deleteTarget;
        this.title = title;
        this.date = date;
        this.saved = saved;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (copy) {
            ScheduleUi.button(c, context.getString(R.string.schedule_ok), this::copySemester);
        } else {
            ScheduleUi.column(c, () -> {
                // Rows follow the list's order, and each row captures its own semester for its
                // click and its delete.
                for (Object o : semesters) {
                    SemesterInfo semester = (SemesterInfo) o;
                    Material.button(c, "ListItem", ScheduleUi.fn(() -> pick(semester)), null, true, null, ScheduleUi.fn(() -> {
                        // The name shown goes through SemesterResolver with the context and
                        // source, not the raw name alone.
                        ScheduleUi.text(c, (String) SemesterResolver.resolve(context, semester, semester.name, source));
                        // Delete only marks this semester as the target; nothing is removed here.
                        ScheduleUi.button(c, context.getString(R.string.delete), () -> deleteTarget.setValue(semester));
                    }));
                }
            });
        }
        return Unit.INSTANCE;
    }

    /** Saves the draft of the semester shown, then makes the picked semester the current one. */
    private void pick(SemesterInfo semester) {
        // The draft is saved first and its resulting snapshot is used below, so the pick is built
        // on a source that already holds the draft.
        SemesterSource drafted = (SemesterSource) SemesterComposables.saveSemesterEdits(current, context, source, sink, title, date, weeks, saved).first;
        AppFeatures features = (AppFeatures) drafted.find(AppFeatures.ID);
        AppFeatures picked = new AppFeatures(features == null || features.todo, features == null || features.parcels, semester.id, 0L, null);
        String description = context.getString(R.string.semester_pick_desc, semester.name);
        ChangeSink.record(sink, UiConstants.buildChange(drafted, picked, description, System.currentTimeMillis()), description, 4);
        // Closes the list after the change is recorded.
        shown.setValue(Boolean.FALSE);
    }

    private void copySemester() {
        String name = ((String) newName.getValue()).trim();
        // A name that is blank after trimming leaves the dialog open and records nothing.
        if (name.isEmpty()) {
            return;
        }
        String id = UUID.randomUUID().toString();
        ArrayList<SyncItem> records = new ArrayList<>();
        // The start snaps to the Monday of the chosen date's week, so a Thursday moves back three
        // days. Weeks and periods come from the current semester.
        records.add(new SemesterInfo(id, name, ((LocalDate) newDate.getValue()).with(DayOfWeek.MONDAY), weeks.getInt(), current.periods, false, 0L, null, Collections.emptyList()));
        for (Course course : source.courses) {
            if (current.id.equals(course.semesterId)) {
                // Only courses of the current semester are copied, each under a fresh id and
                // pointing at the new semester; a semester with no courses yields just the
                // semester record.
                records.add(new Course(UUID.randomUUID().toString(), course.name, course.teacher, course.location, course.colorIndex, id, course.groupKey, course.slots, 0L, null));
            }
        }
        String description = context.getString(R.string.semester_copy_desc, name);
        // All records go out in one RecordChanges with the semester first, so the copy is recorded
        // as a single batch.
        ChangeSink.show(sink, new RecordChanges(description, RecordRepository.SOURCE_LOCAL, records), description, 4);
        shown.setValue(Boolean.FALSE);
    }
}
