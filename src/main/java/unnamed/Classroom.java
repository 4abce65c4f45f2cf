/*
 * Holds one room as fixed values; capacity is a boxed Integer so it can be null when the site
 * omits it.
 */
package unnamed;

/**
 * A room of a building on the classroom site: its code, its name, its capacity when the site gives
 * it, and the name of the building its list was fetched for (null when not known).
 */
public final class Classroom {
    public final String id;
    public final String name;
    public final Integer capacity;
    public final String building;

    public Classroom(String id, String name, Integer capacity, String building) {
        this.id = id;
        this.name = name;
        this.capacity = capacity;
        this.building = building;
    }

    /**
     * For rooms whose building is not known, building stays null.
     */
    public Classroom(String id, String name, Integer capacity) {
        this(id, name, capacity, null);
    }
}
