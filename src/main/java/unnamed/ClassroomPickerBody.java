/*
 * Draws the room picker as one column and turns clicks into state writes: typing replaces query, a
 * building button writes its name into building, and a room button passes the Classroom to
 * onSelect. rows arrives already grouped, each element a list of rooms drawn as one row of
 * buttons. A "▸ " prefix marks the building equal to the current state and the room whose id
 * equals selected.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** The room picker: a search field, the buildings (one selects its rooms) and the rooms in rows of two; a room is picked by its click. */
public final class ClassroomPickerBody implements ContentLambda2 {
    private final List buildings;
    private final MutableState building;
    private final List rows;
    private final String selected;
    private final BlockTransform onSelect;
    private final MutableState query;

    public ClassroomPickerBody(List buildings, MutableState building, List rows, CourseColors colors, String selected, BlockTransform onSelect, MutableState query) {
        this.buildings = buildings;
        this.building = building;
        this.rows = rows;
        this.selected = selected;
        this.onSelect = onSelect;
        this.query = query;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            // The field shows query's current value and each edit replaces it; this body does not
            // filter rows, it only shows and updates query.
            ScheduleUi.field(c, ScheduleUi.string(c, R.string.classroom_search), (String) query.getValue(), value -> {
                query.setValue(value);
                return Unit.INSTANCE;
            });
            ScheduleUi.row(c, () -> {
                for (Object name : buildings) {
                    // The marker comes from equals on the name objects, so after a click writes
                    // name into building the marker moves on the next recomposition.
                    ScheduleUi.button(c, (name.equals(building.getValue()) ? "▸ " : "") + name, () -> building.setValue(name));
                }
            });
            for (Object row : rows) {
                ScheduleUi.row(c, () -> {
                    // Each inner element is cast to Classroom, and the click hands the whole room,
                    // not just its id, to onSelect.
                    for (Object o : (List) row) {
                        Classroom room = (Classroom) o;
                        ScheduleUi.button(c, (room.id.equals(selected) ? "▸ " : "") + room.name, () -> onSelect.invoke(room));
                    }
                });
            }
        });
        return Unit.INSTANCE;
    }
}
