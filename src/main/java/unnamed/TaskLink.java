/*
 * The add sheet makes one only when a course id is given; otherwise it passes null.
 */
package unnamed;

/** The course new tasks of the add sheet follow (its id). */
public final class TaskLink {
    public final String target;

    public TaskLink(String target) {
        this.target = target;
    }
}
