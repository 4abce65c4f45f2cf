/*
 * Every kind reads group 1 before choosing its result. Any kind other than 6 or 10 falls to the
 * default and returns the pair.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * ScoreHtmlParser's mappings of a regex match: kind 6 gives group 1 as an Int (null when it is no
 * number), kind 10 the cleaned text of group 1, kinds 7 to 9 the pair (whole match, group 1).
 */
public final class MatchMapper implements BlockTransform {
    public final int kind;

    public MatchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RegexMatch match = (RegexMatch) value;
        // Read before the switch, so every kind needs a pattern with at least one capture group.
        String group = (String) match.getGroupValues().get(1);
        switch (kind) {
            case 6:
                // "85" gives 85, while "A" or an empty group gives null instead of throwing.
                return StringsKt.toIntOrNull(group);
            case 10:
                return ScoreHtmlParser.cleanText(group);
            default:
                // The default also covers any kind outside 7 to 9.
                return new BundlePair(match.getValue(), group);
        }
    }
}
