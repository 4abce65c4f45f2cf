/*
 * Holds one parcel widget row as display-ready strings plus an overdue flag; the constructor only
 * copies them.
 */
package unnamed;

/** A row of the parcel widget: the pickup code (or the generic title), what and where, when due. */
public final class ParcelRow {
    public final String id;
    public final String title;
    public final String detail;
    public final String dueText;
    public final boolean overdue;

    public ParcelRow(String id, String title, String detail, String dueText, boolean overdue) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.dueText = dueText;
        this.overdue = overdue;
    }
}
