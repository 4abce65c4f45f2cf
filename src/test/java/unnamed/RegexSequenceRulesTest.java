package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The regex and sequence rules the HTML parsers rest on. */
public final class RegexSequenceRulesTest {
    @Test
    public void groupsAreReadAcrossLineBreaksWithDotMatchesAll() {
        // The score span holds line breaks, so its group only matches with DOT_MATCHES_ALL.
        BundlePair labelled = ScoreHtmlParser.parseScorePair(
                "<span class=\"layui-btn-score\">\n 85\n</span><span class=\"layui-btn-grade\">良好</span>");
        assertEquals("85", labelled.first);
        assertEquals("良好", labelled.second);

        // Without labelled spans, findAll maps every span to its cleaned group 1, in order.
        BundlePair plain = ScoreHtmlParser.parseScorePair("<td><span>90</span> <span><b>优秀</b></span></td>");
        assertEquals("90", plain.first);
        assertEquals("优秀", plain.second);
    }

    @Test
    public void findAllReadsTheInputOnlyAsFarAsTheMatchesTaken() {
        String text = "ab12cd34ef56";
        // Reading a character after "cd" fails, so only a lazy findAll gets the first match.
        CharSequence guarded = new CharSequence() {
            @Override
            public int length() {
                return text.length();
            }

            @Override
            public char charAt(int index) {
                if (index > 5) {
                    throw new AssertionError("read past the first match: " + index);
                }
                return text.charAt(index);
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return text.subSequence(start, end);
            }

            @Override
            public String toString() {
                return text;
            }
        };
        SequenceIterator matches = new SequenceIterator(RegexFinder.findAll(new RegexFinder("(\\d)(\\d)"), guarded));
        RegexMatch first = (RegexMatch) matches.next();
        assertEquals("12", first.getValue());
        assertEquals("2", first.getGroupValues().get(2));

        SequenceIterator all = new SequenceIterator(RegexFinder.findAll(new RegexFinder("\\d\\d"), text));
        all.next();
        all.next();
        assertEquals("56", ((RegexMatch) all.next()).getValue());
        assertFalse(all.hasNext());
    }
}
