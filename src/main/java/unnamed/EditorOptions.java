/*
 * The two modes the task editor is opened in, kept by EditorState.
 */
package unnamed;

/** How the task editor opens: on a task of its own or as a copy of it. */
public enum EditorOptions {
    EDIT, COPY
}
