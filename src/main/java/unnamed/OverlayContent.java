/*
 * Draws the user's course meetings as outlined, labelled boxes over the classroom week grid. Each
 * box is sized from the grid's row height, label width and column width. Each invoke walks entries
 * and emits one bordered text per session.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import java.util.List;
import java.util.Map;

/**
 * The own timetable laid over the classroom grid: each course meeting of the week (CourseSession)
 * as a labelled outline in its day's column over its periods.
 */
public final class OverlayContent implements Function3 {
    public final List entries;
    public final Map occupancies;
    public final int periodCount;
    public final float rowHeight;
    public final float labelWidth;
    public final float columnWidth;
    public final CourseColors colors;
    public final long textColor;
    public final TextStyle style;

    public OverlayContent(List entries, Map occupancies, int periodCount, float rowHeight, float labelWidth, float columnWidth, CourseColors colors,
            long textColor, TextStyle style) {
        this.entries = entries;
        this.occupancies = occupancies;
        this.periodCount = periodCount;
        this.rowHeight = rowHeight;
        this.labelWidth = labelWidth;
        this.columnWidth = columnWidth;
        this.colors = colors;
        this.textColor = textColor;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        for (Object each : entries) {
            CourseSession session = (CourseSession) each;
            // Uses ISO day numbers, Monday 1 to Sunday 7, so Monday sits just right of the label
            // column. Example: labelWidth 40, columnWidth 48 and Wednesday give x = 40 + 2 × 48 =
            // 136.
            int day = session.date.getDayOfWeek().getValue();
            // Periods are clamped into 1..periodCount, so a session that runs past the grid stays
            // inside it.
            float top = GridMetrics.rowTop(rowHeight, Math.max(1, session.startPeriod), periodCount);
            // Adding rowHeight to the last row's top makes the box cover that whole row.
            float bottom = GridMetrics.rowTop(rowHeight, Math.min(periodCount, session.endPeriod), periodCount) + rowHeight;
            Modifier box = UiExtensions.border(SizeModifiers.height(SizeModifiers.width(ClassroomWeekGrid.offsetDp(EmptyModifier.INSTANCE,
                    labelWidth + (day - 1) * columnWidth, top), columnWidth), bottom - top), 1.5f, colors.primary, Shapes.rounded(12f));
            TextLabels.text(session.course.name, box, textColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, style, (Composer) composer, 0, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
