/*
 * Names the two due-date groups a task list can be filtered to.
 */
package unnamed;

/** Which due tasks a list takes: those past their due time, or those due today. */
public enum DueBucket {
    OVERDUE,
    TODAY
}
