/*
 * Shares one ISO local date-time formatter, which prints and parses values with no offset or zone.
 */
package unnamed;
import java.time.format.DateTimeFormatter;

/** The date-time format of exported records. */
public final class Formatters {
    public static final DateTimeFormatter dateTime = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    private Formatters() {
    }
}
