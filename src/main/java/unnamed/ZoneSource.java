/*
 * Wraps a ZoneId; name gives its ID, such as "Asia/Shanghai" or "+08:00".
 */
package unnamed;

import java.time.ZoneId;

/** A time zone the add sheet can take due times in. */
public final class ZoneSource {
    public final ZoneId zone;

    public ZoneSource(ZoneId zone) {
        this.zone = zone;
    }

    public String name() {
        return zone.getId();
    }
}
