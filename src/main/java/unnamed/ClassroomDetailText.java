/*
 * Renders the detail body of one occupancy as a column: the prepared periods text first, then the
 * teacher, class name and note, each on its own line and only when it has text.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** An occupancy's details: its periods and times, teacher, class and note where given. */
public final class ClassroomDetailText implements ContentLambda2 {
    private final String periodsText;
    private final ClassroomOccupancy occupancy;

    public ClassroomDetailText(String periods, String periodsText, ClassroomOccupancy occupancy, String label, int kind) {
        this.periodsText = periodsText;
        this.occupancy = occupancy;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            ScheduleUi.text(c, periodsText);
            for (String line : new String[]{occupancy.teacher, occupancy.className, occupancy.note}) {
                // Both null and "" are skipped, so an occupancy decoded without these elements,
                // whose texts then default to "", adds no blank lines.
                if (line != null && !line.isEmpty()) {
                    ScheduleUi.text(c, line);
                }
            }
        });
        return Unit.INSTANCE;
    }
}
