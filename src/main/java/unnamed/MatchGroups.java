/*
 * Reads groups of a Kotlin match by number. A group that exists but matched nothing yields null,
 * and group 0 is the whole match.
 */
package unnamed;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

/** Kotlin's MatchGroupCollection read by group number. */
public final class MatchGroups {
    private final MatchGroupCollection groups;

    public MatchGroups(MatchGroupCollection groups) {
        this.groups = groups;
    }

    /** The text of group index, or null when it took no part in the match. */
    public String get(int index) {
        MatchGroup group = groups.get(index);
        return group == null ? null : group.getValue();
    }
}
