/*
 * Two mutable public fields with no logic; time is null until it is set.
 */
package unnamed;
import java.time.LocalDateTime;

/** How a date is shown: by itself, or at time in a zone. */
public final class DateFormatSpec {
    public boolean useDefault;
    public LocalDateTime time;
}
