/*
 * Builds a calendar event's sheet as one column. The title and the given time line are always
 * shown, the kind label only when one is passed, and the place only when it is not empty. The
 * sheet's one action is a delete button, which records a change through the sink and then closes
 * the sheet through onDismiss.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import app.synotec.GokeApp;

/** A calendar event's sheet: title, time, kind, place, and deleting it. */
public final class EventSheetContent implements ContentLambda2 {
    private final String timeLine;
    private final EventEntry entry;
    private final String kindLabel;
    private final Context context;
    private final ChangeSink sink;
    private final SemesterSource source;
    private final ContentSlot onDismiss;

    public EventSheetContent(String timeLine, EventEntry entry, ColorSchemeData colors, String kindLabel, java.time.LocalDate date, MutableState editing, Context context,
            ChangeSink sink, SemesterSource source, ContentSlot onDismiss, StableRefHolder scope, GokeApp app, Navigator navigator) {
        this.timeLine = timeLine;
        this.entry = entry;
        this.kindLabel = kindLabel;
        this.context = context;
        this.sink = sink;
        this.source = source;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        CalendarEvent event = entry.event;
        ScheduleUi.column(c, () -> {
            ScheduleUi.text(c, event.title);
            ScheduleUi.text(c, timeLine);
            if (kindLabel != null) {
                ScheduleUi.text(c, kindLabel);
            }
            if (!event.location.isEmpty()) {
                ScheduleUi.text(c, event.location);
            }
            ScheduleUi.button(c, context.getString(R.string.delete), () -> {
                // One timestamp is read once and used for both arguments of stamped and for the
                // change record, so all three carry the same time.
                long now = System.currentTimeMillis();
                String description = context.getString(R.string.delete_desc, event.title);
                // onDismiss runs only after record returns, so if record throws, the sheet stays
                // open.
                ChangeSink.record(sink, UiConstants.buildChange(source, event.stamped(now, now), description, now), description, 4);
                onDismiss.invoke();
            });
        });
        return Unit.INSTANCE;
    }
}
