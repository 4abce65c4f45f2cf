/*
 * Plain holder of a building's name, campus, code, area and note, with no checks on any field.
 */
package unnamed;

/** A teaching building on the classroom site; id is the site's building code. */
public final class Building {
    public final String name;
    public final String campus;
    public final String id;
    public final String area;
    public final String note;

    public Building(String name, String campus, String id, String area, String note) {
        this.name = name;
        this.campus = campus;
        this.id = id;
        this.area = area;
        this.note = note;
    }
}
