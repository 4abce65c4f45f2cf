/*
 * Copies a course's display fields once, at construction; name and title both hold the course's
 * name.
 */
package unnamed;

/** A course as an occurrence shows it. */
public final class CourseInfo {
    public final String id;
    public final String name;
    public final String title;
    public final String teacher;
    public final int colorIndex;

    public CourseInfo(Course course) {
        this.id = course.id;
        this.name = course.name;
        this.title = course.name;
        this.teacher = course.teacher;
        this.colorIndex = course.colorIndex;
    }
}
