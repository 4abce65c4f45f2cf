package unnamed;

/** A course meeting in a day's list. */
public final class CourseItem {
    public final CourseSession session;

    public CourseItem(CourseSession session) {
        this.session = session;
    }
}
