/*
 * Holds the semester screen's edits as one immutable value, so two drafts with equal title, start
 * date and week count compare equal and hash alike.
 */
package unnamed;

import java.time.LocalDate;

/** The semester screen's unsaved edits: name, start date and week count. */
public final class SemesterDraft {
    public final String title;
    public final LocalDate startDate;
    public final int weekCount;

    public SemesterDraft(String title, LocalDate startDate, int weekCount) {
        this.title = title;
        this.startDate = startDate;
        this.weekCount = weekCount;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SemesterDraft && title.equals(((SemesterDraft) o).title) && startDate.equals(((SemesterDraft) o).startDate) && weekCount == ((SemesterDraft) o).weekCount;
    }

    @Override
    public int hashCode() {
        // For example, a title hash of 1, a start-date hash of 2 and 16 weeks give (1 * 31 + 2) *
        // 31 + 16 = 1039.
        return (title.hashCode() * 31 + startDate.hashCode()) * 31 + weekCount;
    }
}
