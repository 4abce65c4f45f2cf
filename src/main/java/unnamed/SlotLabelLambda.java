/*
 * A function from a course to one line of text that describes every slot, using the context for
 * the weekday names and the period-range string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import app.synotec.R;

import android.content.Context;

/** A course's meetings as text: weekday and periods of each slot, e.g. "周一 第1–2节". */
public final class SlotLabelLambda implements Function1 {
    private final Context context;

    public SlotLabelLambda(Context context, int kind) {
        this.context = context;
    }

    @Override
    public Object invoke(Object course) {
        StringBuilder sb = new StringBuilder();
        for (Object o : ((Course) course).slots) {
            CourseSlot slot = (CourseSlot) o;
            // The separator goes before every slot except the first, so a course with no slots
            // yields an empty string.
            if (sb.length() > 0) {
                sb.append(" / ");
            }
            sb.append(DateFormatter.weekdayLabel(context, slot.weekday)).append(' ')
                    .append(context.getString(R.string.periods_range, slot.startPeriod, slot.endPeriod));
        }
        return sb.toString();
    }
}
