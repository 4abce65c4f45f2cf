/*
 * Renders one room's card as a column: a title line, then one row holding a text per entry of
 * periodTypes. The title is the formatted name-with-capacity string when capacity is set and the
 * bare name when it is null. Each period text is the entry's key, followed by the occupying type's
 * badge label when the entry has one.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import java.util.Map;

/** A room's card: its name (and seats) and periods 1 to 12, each with the badge of what occupies it. */
public final class ClassroomGridContent implements ContentLambda2 {
    private final Classroom room;
    private final Map periodTypes;

    public ClassroomGridContent(Classroom room, CourseColors colors, boolean matches, Map periodTypes, java.util.Set periodStatus, TextStyleConfig style, int kind) {
        this.room = room;
        this.periodTypes = periodTypes;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            ScheduleUi.text(c, room.capacity != null ? ScheduleUi.string(c, R.string.classroom_room_title_with_cap, room.name, room.capacity) : room.name);
            ScheduleUi.row(c, () -> {
                for (Object entry : periodTypes.entrySet()) {
                    // A null value marks a free period and shows only its key; otherwise
                    // badgeColorsFor, the lookup the week grid also uses, supplies the label
                    // resource, which is resolved to text. Entries appear in the map's own
                    // iteration order.
                    Object type = ((Map.Entry) entry).getValue();
                    ScheduleUi.text(c, ((Map.Entry) entry).getKey() + (type == null ? "" : ScheduleUi.string(c, ScheduleComposables.badgeColorsFor((OccupancyType) type, (Composer2) c).label)));
                }
            });
        });
        return Unit.INSTANCE;
    }
}
