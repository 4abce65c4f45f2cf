/*
 * The four main-screen tabs; tab() draws PARCELS through its default branch.
 */
package unnamed;

/** The main screen's tabs. */
public enum Screen {
    TODAY,
    TODO,
    TIMETABLE,
    PARCELS
}
