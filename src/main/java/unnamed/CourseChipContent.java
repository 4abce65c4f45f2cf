/*
 * Draws a course chip's label from the course, the picked flag and the colour set fixed at
 * construction, so a change of selection needs a new instance.
 */
package unnamed;

/** A course chip's label: the course name, in the content colour of the picked or unpicked chip. */
public final class CourseChipContent implements ContentLambda2 {
    public final Course course;
    public final boolean selected;
    public final CourseColors colors;

    public CourseChipContent(Course course, boolean selected, CourseColors colors, MutableState state) {
        this.course = course;
        this.selected = selected;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Picked chips take onPrimaryContainer in semi-bold and unpicked ones onSurface in normal
        // weight; padding is 12 horizontally and 8 vertically.
        TextLabels.text(course.name, SizeModifiers.padding(EmptyModifier.INSTANCE, 12f, 8f, 12f, 8f), selected ? colors.onPrimaryContainer : colors.onSurface,
                0L, selected ? TextWeight.SEMI_BOLD : TextWeight.NORMAL, 0L, null, null, 0L, 0, false, 1, 0, null, (Composer) composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
