/*
 * Formats one semester for the list from the given name, the ISO start date and the week count,
 * and wraps the line in the "current" string on a match.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;

/** A semester as a line of the semester list: its name, start date and week count, marked when current. */
public final class SemesterResolver {
    private SemesterResolver() {
    }

    public static Object resolve(Context context, SemesterInfo semester, String name, SemesterSource source) {
        String line = context.getString(R.string.semester_entry, name, semester.startDate.toString(), semester.weekCount);
        // The match uses data-class equality, so a copy differing in any field, even updatedAt, is
        // not marked current.
        return semester.equals(source.currentSemester()) ? context.getString(R.string.semester_entry_current, line) : line;
    }
}
