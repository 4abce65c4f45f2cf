/*
 * Holds the text style monthGrid gives each day number; CalendarPage fills it from the theme's
 * label style.
 */
package unnamed;

/** How the calendar page draws its month: the day numbers' text style. */
public final class CalendarStyle {
    public final TextStyle dayText;

    public CalendarStyle(TextStyle dayText) {
        this.dayText = dayText;
    }
}
