/*
 * A checked exception that pairs its message with a fixed ErrorKind field.
 */
package unnamed;

/** A failure of the teaching system or classroom site, with its kind. */
public class JxfwException extends Exception {
    public final ErrorKind kind;

    public JxfwException(String message, ErrorKind kind) {
        super(message);
        this.kind = kind;
    }
}
