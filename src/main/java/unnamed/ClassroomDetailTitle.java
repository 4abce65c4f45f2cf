/*
 * Renders an occupancy's title as one row: a badge whose text is the resource typeLabel, drawn in
 * the container and content colors, then the plain label text beside it.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** An occupancy's title: its type's badge and its label. */
public final class ClassroomDetailTitle implements ContentLambda2 {
    private final int typeLabel;
    private final long container;
    private final long content;
    private final String label;

    public ClassroomDetailTitle(int typeLabel, long container, long content, String label) {
        this.typeLabel = typeLabel;
        this.container = container;
        this.content = content;
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.row(c, () -> {
            // typeLabel is a string resource id resolved through the composer, so the badge text
            // follows the current locale; the two colors are passed to the badge unchanged.
            EventItem.badge(ScheduleUi.string(c, typeLabel), container, content, null, c, 0, 0);
            ScheduleUi.text(c, label);
        });
        return Unit.INSTANCE;
    }
}
