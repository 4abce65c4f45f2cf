/*
 * Converts a fixed list into values chosen by index. Cases 0 and 3 return the CharSequence at a
 * 1-based position, case 1 returns the label of the TimelineEntry at a 0-based position, and case
 * 2 returns a short kind name for that entry. The default case appends one JSON object per
 * TimelineEntry to a ListBuilder's backing list. The list is set once at construction and calls
 * only read it; what its elements must be depends on index, so a mismatched list fails with a
 * ClassCastException on first use.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * One instance serves one behaviour, and index is not range-checked, so any value other than 0 to
 * 3 falls through to the JSON export.
 */
public final class EventPayloadMapper implements BlockTransform {
    public final int index;
    public final List<?> elements;

    public EventPayloadMapper(int index, List<?> elements) {
        this.index = index;
        this.elements = elements;
    }

    @Override
    public Object invoke(Object p1) {
        switch (index){
            case 0: {
                List<?> elements = this.elements;
                // p1 counts from 1, so p1 = 1 reads element 0; p1 = 0 makes get throw
                // IndexOutOfBoundsException.
                int index = (int) p1;
                return (CharSequence) elements.get(index - 1);
            }
            case 1:
                // Unlike cases 0 and 3, p1 is a 0-based position here and in case 2.
                return ItemLabels.labelOf(((List<TimelineEntry>) elements).get((int) p1));
            case 2:
                String result;
                // Only the four known entry kinds map to a name; any other entry goes to
                // Nothing.fail(), and the null assignment after it only keeps result assigned on
                // that path.
                TimelineEntry timetableItem = ((List<TimelineEntry>) elements).get((int) p1);
                if (timetableItem instanceof CourseItem) {
                    result = "course";
                } else if (timetableItem instanceof EventEntry) {
                    result = "event";
                } else if (timetableItem instanceof TaskItem) {
                    result = "task";
                } else if (timetableItem instanceof TaskSpan) {
                    result = "block";
                } else {
                    Nothing.fail();
                    result = null;
                }

                return result;
            case 3:
                // Same 1-based lookup as case 0, e.g. p1 = 3 returns element 2; a null p1 throws
                // NullPointerException on unboxing.
                return (CharSequence) this.elements.get(((Integer) p1).intValue() - 1);
            default:
                List<?> elements1 = this.elements;
                ListBuilder value = (ListBuilder) p1;
                // One formatter is used for every start, end and timed due value, so all
                // timestamps in the export share a single format.
                DateTimeFormatter pattern = DateFormats.dateTimeFormatter;
                // getClass() serves as a null check: a null builder throws NullPointerException
                // before anything is appended.
                value.getClass();
                // Objects go straight into the builder's list in the order of elements; nothing is
                // cleared first, so earlier contents stay.
                ArrayList data = value.elements;
                for (TimelineEntry timetableItem1 : (List<TimelineEntry>) elements1) {
                    if (timetableItem1 instanceof CourseItem) {
                        CourseItem courseSession = (CourseItem) timetableItem1;
                        CourseSession session = courseSession.session;
                        JsonObjectBuilder jsonObjBuilder = new JsonObjectBuilder();
                        JsonBuilders.putString(jsonObjBuilder, "kind", "course");
                        CourseInfo courseInfo = session.info;
                        String location = session.room;
                        String teacher = courseInfo.teacher;
                        String title = courseInfo.title;
                        String courseId = courseInfo.id;
                        JsonBuilders.putString(jsonObjBuilder, "courseId", courseId);
                        JsonBuilders.putString(jsonObjBuilder, "title", title);
                        JsonBuilders.putString(jsonObjBuilder, "start", session.start.format(pattern));
                        JsonBuilders.putString(jsonObjBuilder, "end", session.end.format(pattern));
                        // put takes the value first and the key second, the reverse of putString.
                        jsonObjBuilder.put(JsonValues.primitive(session.week), "week");
                        // Periods are joined with a hyphen, e.g. startPeriod 3 and endPeriod 4
                        // give "3-4".
                        JsonBuilders.putString(jsonObjBuilder, "periods", session.startPeriod + "-" + session.endPeriod);
                        // The room and teacher keys are left out entirely when null or blank, so
                        // readers must treat them as optional.
                        if (!StringUtils.isNullOrBlank(location)) {
                            JsonBuilders.putString(jsonObjBuilder, "room", location);
                        }
                        if (!StringUtils.isNullOrBlank(teacher)) {
                            JsonBuilders.putString(jsonObjBuilder, "teacher", teacher);
                        }
                        JsonBuilders.putBoolean(jsonObjBuilder, "rescheduled", session.rescheduled);
                        data.add(jsonObjBuilder.build());
                    } else if (timetableItem1 instanceof TaskSpan) {
                        JsonObjectBuilder blockJson = new JsonObjectBuilder();
                        JsonBuilders.putString(blockJson, "kind", "block");
                        TaskSpan item = (TaskSpan) timetableItem1;
                        ItemState state = item.task;
                        JsonBuilders.putString(blockJson, "taskId", state.id);
                        JsonBuilders.putString(blockJson, "title", state.title);
                        JsonBuilders.putString(blockJson, "start", item.start.format(pattern));
                        JsonBuilders.putString(blockJson, "end", item.end.format(pattern));
                        JsonBuilders.putBoolean(blockJson, "done", state.done);
                        blockJson.put(JsonValues.primitive(state.priority), "priority");
                        data.add(blockJson.build());
                    } else if (timetableItem1 instanceof TaskItem) {
                        JsonObjectBuilder taskJson = new JsonObjectBuilder();
                        JsonBuilders.putString(taskJson, "kind", "task");
                        TaskItem taskItem = (TaskItem) timetableItem1;
                        boolean hasTime = taskItem.hasTime;
                        ItemState state1 = taskItem.state;
                        JsonBuilders.putString(taskJson, "taskId", state1.id);
                        JsonBuilders.putString(taskJson, "title", state1.title);
                        LocalDateTime dateTime = taskItem.due;
                        // Tasks with a time use the shared formatter; date-only tasks write just
                        // the ISO-8601 date from LocalDate.toString(), and hasTime tells readers
                        // which form to expect.
                        String result2 = hasTime ? dateTime.format(pattern) : dateTime.toLocalDate().toString();
                        JsonBuilders.putString(taskJson, "due", result2);
                        JsonBuilders.putBoolean(taskJson, "hasTime", hasTime);
                        JsonBuilders.putBoolean(taskJson, "done", state1.done);
                        taskJson.put(JsonValues.primitive(state1.priority), "priority");
                        data.add(taskJson.build());
                    } else if (timetableItem1 instanceof EventEntry) {
                        JsonObjectBuilder eventJson = new JsonObjectBuilder();
                        JsonBuilders.putString(eventJson, "kind", "event");
                        EventEntry eventItem = (EventEntry) timetableItem1;
                        CalendarEvent invitationEventData = eventItem.event;
                        JsonBuilders.putString(eventJson, "eventId", invitationEventData.id);
                        JsonBuilders.putString(eventJson, "title", invitationEventData.title);
                        JsonBuilders.putString(eventJson, "start", eventItem.start.format(pattern));
                        JsonBuilders.putString(eventJson, "end", eventItem.end.format(pattern));
                        JsonBuilders.putBoolean(eventJson, "allDay", eventItem.allDay);
                        data.add(eventJson.build());
                    } else {
                        // An unknown entry kind stops the export and returns null; objects already
                        // appended for earlier entries stay in the list.
                        Nothing.fail();
                        return null;
                    }
                }
                // Unit is returned once every entry has been appended.
                return Unit.INSTANCE;
        }
    }
}
