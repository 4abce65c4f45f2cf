package unnamed;

/** A room of a building on the classroom site: its code, its name and, when the site gives it, its capacity. */
public final class Classroom {
    public final String id;
    public final String name;
    public final Integer capacity;

    public Classroom(String id, String name, Integer capacity) {
        this.id = id;
        this.name = name;
        this.capacity = capacity;
    }
}
