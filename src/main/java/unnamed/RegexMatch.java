/*
 * Wraps one Kotlin match, reading its value, group texts and range on demand.
 */
package unnamed;

import java.util.List;
import kotlin.text.MatchResult;

/** Kotlin's MatchResult; getRange gives the matched index range. */
public final class RegexMatch {
    private final MatchResult result;

    public RegexMatch(MatchResult result) {
        this.result = result;
    }

    public String getValue() {
        return result.getValue();
    }

    /** Group 0 (the whole match) and each group's text, "" for a group that took no part. */
    public List getGroupValues() {
        return result.getGroupValues();
    }

    /** Each group's text, null for a group that took no part. */
    public MatchGroups groups() {
        return new MatchGroups(result.getGroups());
    }

    public IntRange getRange() {
        kotlin.ranges.IntRange range = result.getRange();
        // Both ends are inclusive: "ab" matched at 2 gives 2..3, and an empty match at 3 gives
        // 3..2.
        return new IntRange(range.getFirst(), range.getLast(), 1);
    }
}
