/*
 * Holds one prepared to-do row: its id, title, parcel code, formatted due text, colour and overdue
 * flag. All are stored as passed, with nothing derived.
 */
package unnamed;

/** A row of the to-do widget. */
public final class TodoWidgetItem {
    public final String id;
    public final String title;
    /** A parcel's pickup code. */
    public final String tag;
    public final String dueText;
    /** The task's own colour, or -1 for none. */
    public final int color;
    public final boolean overdue;

    public TodoWidgetItem(String id, String title, String tag, String dueText, int color, boolean overdue) {
        this.id = id;
        this.title = title;
        this.tag = tag;
        this.dueText = dueText;
        this.color = color;
        this.overdue = overdue;
    }
}
