/*
 * Wraps a Kotlin Regex built from a pattern and optional options, and hands matches out as
 * RegexMatch objects. find and findAll always start searching at index 0.
 */
package unnamed;

import java.util.Set;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Kotlin's Regex: find returns null when nothing matches, findAll is lazy. */
public final class RegexFinder {
    private final Regex regex;

    public RegexFinder(String pattern) {
        this.regex = new Regex(pattern);
    }

    public RegexFinder(String pattern, RegexOption option) {
        this.regex = new Regex(pattern, option);
    }

    public RegexFinder(String pattern, Set options) {
        this.regex = new Regex(pattern, options);
    }

    /** The first match in input, or null. */
    public RegexMatch find(CharSequence input) {
        // Searches from index 0; Kotlin returns null when nothing matches, and that null is passed
        // through here.
        MatchResult result = regex.find(input, 0);
        return result == null ? null : new RegexMatch(result);
    }

    public boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    /** Every match replaced; $n in the replacement names a group. */
    public String replaceAll(CharSequence input, String replacement) {
        // Kotlin reads "$" and "\" in the replacement as group references and escapes, so literal
        // ones must be escaped.
        return regex.replace(input, replacement);
    }

    /** The matches one after another, each found only when the sequence is read that far. */
    public static LazySequence findAll(RegexFinder finder, CharSequence input) {
        // Each MatchResult is wrapped only when the sequence reaches it, and the sequence holds
        // the input until it is read through.
        return new LazySequence(SequencesKt.map(finder.regex.findAll(input, 0), RegexMatch::new));
    }
}
