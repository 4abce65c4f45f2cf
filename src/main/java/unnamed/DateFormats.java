/*
 * Shared fixed-pattern formatters, plus small wrappers that hand weekday and time formatting to
 * DateFormatter.
 */
package unnamed;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** Date formats: a date alone, and a date and time in a zone. */
public final class DateFormats {
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
    public static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private DateFormats() {
    }

    public static String formatDateTime(LocalDateTime dateTime, ZoneId zone) {
        // atZone keeps the clock time, so the printed value is dateTime's own, moved forward only
        // when it falls in the zone's gap.
        return dateTime.atZone(zone).format(dateTimeFormatter);
    }

    /** The short name of a weekday counted from Monday at 0, e.g. 周一. */
    public static String shortDayName(android.content.Context context, int index) {
        // index + 1 maps 0 to Monday's value 1; an index outside 0 to 6 throws DateTimeException.
        return DateFormatter.weekdayLabel(context, index + 1);
    }

    public static String formatTime(java.time.LocalTime time) {
        return DateFormatter.formatTime(time);
    }
}
