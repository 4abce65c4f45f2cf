/*
 * Lists a course's slots as rows and edits them in a bottom sheet, or adds a new course with a
 * first slot. Remembered states tie the pieces together: form holds the slot being edited as a
 * SlotFormState, editing holds the index of the slot the sheet is open for, and pending is passed
 * on to the sheet. Every change builds a new Course with a new slot list and sends it to the
 * change sink as a local RecordChanges, whose message text names the course.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import app.synotec.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A course's slots on its page, each a row that opens the course slot sheet for it. The sheet's
 * save writes the course with the edited slot (its delete, the course without the slot) through
 * the app's change host, which commits it to the repository.
 */
public final class CourseSlotEditor {
    private CourseSlotEditor() {
    }

    public static void slots(Course course, Composer composer) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        SemesterInfo semester = Screens.snapshot(composer).definiteSemester();
        // Without a definite semester, the sheet offers 20 weeks and as many periods as the
        // standard schedule.
        int weekCount = semester != null ? semester.weekCount : 20;
        int periodCount = (semester != null ? semester.schedule : DefaultSchedules.STANDARD).size();
        MutableState editing = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(null));
        MutableState form = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(null));
        MutableState pending = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(null));
        List<CourseSlot> slots = course.slots;
        for (int i = 0; i < slots.size(); i++) {
            CourseSlot slot = slots.get(i);
            int index = i;
            // Each row captures its own slot and index, so a click fills the form from that slot
            // before it opens the sheet for it.
            Function0 open = () -> {
                form.setValue(SlotFormState.of(slot, weekCount, course.id));
                pending.setValue(null);
                editing.setValue(index);
                return Unit.INSTANCE;
            };
            Material.button(composer, "ListItem", open, EmptyModifier.INSTANCE, true, null, null).text = DateFormatter.weekdayLabel(context, slot.weekday)
                    + " " + context.getString(R.string.periods_range, slot.startPeriod, slot.endPeriod) + " " + slot.room;
        }
        // The index can outlive the list once the slots shrink, so an index past the end shows no
        // sheet.
        Integer index = (Integer) editing.getValue();
        if (index == null || index >= slots.size()) {
            return;
        }
        ChangeSink sink = (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
        Action close = new Action() {
            @Override
            public Object run() {
                editing.setValue(null);
                return Unit.INSTANCE;
            }
        };
        Action delete = new Action() {
            @Override
            public Object run() {
                // The copy leaves the course's own slot list untouched; the change goes out only
                // as a new Course.
                List<CourseSlot> next = new ArrayList<>(slots);
                // The int cast makes remove drop the slot at this position; an Integer would call
                // remove(Object) and look for an equal element instead.
                next.remove((int) index);
                save(sink, course, next, context);
                editing.setValue(null);
                return Unit.INSTANCE;
            }
        };
        // Unlike delete, confirm does not clear editing; it replaces the slot in place at the same
        // index.
        Function1 confirm = edited -> {
            List<CourseSlot> next = new ArrayList<>(slots);
            next.set(index, ((SlotFormState) edited).toSlot(weekCount));
            save(sink, course, next, context);
            return Unit.INSTANCE;
        };
        CourseColors colors = ((ThemeColors) composer.consume(ThemeColors.local)).colors;
        Material.window(composer, "ModalBottomSheet", close, EmptyModifier.INSTANCE, ColumnScopeInstance.INSTANCE,
                new CourseSlotSheet(colors, course.name, periodCount, form, weekCount, confirm, close, delete, context, pending));
    }

    /**
     * The sheet of a course being added while form holds its slot: a field for its name above the
     * course slot sheet. Its save writes the course with the slot into the semester, as the
     * course's slots are saved, with the slot's room as the course's location; an empty name is
     * refused and the sheet stays.
     */
    public static void add(SemesterInfo semester, MutableState form, int colorIndex, Composer composer) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        // These states are remembered before the early return, so the typed name keeps its place
        // across passes; only close resets it.
        MutableState name = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(""));
        MutableState pending = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(null));
        if (form.getValue() == null) {
            return;
        }
        ChangeSink sink = (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
        Action close = ScheduleUi.action(() -> {
            form.setValue(null);
            name.setValue("");
        });
        Function1 confirm = edited -> {
            // The name is trimmed, so spaces alone count as empty: a message is shown and the
            // sheet stays open.
            String courseName = ((String) name.getValue()).trim();
            if (courseName.isEmpty()) {
                sink.say(context.getString(R.string.course_name_empty));
                return Unit.INSTANCE;
            }
            CourseSlot slot = ((SlotFormState) edited).toSlot(semester.weekCount);
            // A new course gets a random id, the slot's room as its location, no teacher or group,
            // and 0 as updatedAt.
            Course course = new Course(UUID.randomUUID().toString(), courseName, "", slot.room, colorIndex, semester.id, null,
                    Collections.singletonList(slot), 0L, null);
            String text = context.getString(R.string.course_add_desc, courseName);
            ChangeSink.show(sink, new RecordChanges(text, RecordRepository.SOURCE_LOCAL, Collections.singletonList(course)), text, 0);
            // Clearing form and name here shuts the sheet, since the next pass returns early on a
            // null form.
            return close.invoke();
        };
        CourseColors colors = ((ThemeColors) composer.consume(ThemeColors.local)).colors;
        // The save closes the sheet itself once the course is written.
        Material.window(composer, "ModalBottomSheet", close, EmptyModifier.INSTANCE, ColumnScopeInstance.INSTANCE,
                ScheduleUi.fn(() -> ScheduleUi.field(composer, context.getString(R.string.course_name), (String) name.getValue(), value -> {
                    name.setValue(value);
                    return Unit.INSTANCE;
                })),
                new CourseSlotSheet(colors, (String) name.getValue(), semester.schedule.size(), form, semester.weekCount, confirm, ScheduleUi.action(() -> {
                }), null, context, pending));
    }

    private static void save(ChangeSink sink, Course course, List<CourseSlot> slots, Context context) {
        // Every field but slots is copied, timestamps included.
        Course changed = new Course(course.id, course.name, course.teacher, course.location, course.colorIndex, course.semesterId,
                course.groupKey, slots, course.updatedAt, course.deletedAt);
        String text = context.getString(R.string.slot_saved_desc, course.name);
        ChangeSink.show(sink, new RecordChanges(text, RecordRepository.SOURCE_LOCAL, Collections.singletonList(changed)), text, 0);
    }
}
