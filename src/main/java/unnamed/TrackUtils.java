package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public abstract class TrackUtils {
    // Optional whitespace followed by a "[主讲]" or "[辅讲]" tag
    public static final Regex markerPattern;
    public static final List midLevelList = Objects2.listOf(new Integer(4));
    public static final List highLevelList = Objects2.listOf(new Integer[]{4, 8});

    static {
        markerPattern = new Regex("\\s*\\[(?:\u4e3b\u8bb2|\u8f85\u8bb2)]");
    }

    // Row offset: spacing per preceding row plus a 10 unit gap once the count passes 4 and again past 8
    public static float computeOffset(float spacing, int i, int i2) {
        // Example: spacing 20, i 6, i2 6 gives 100 plus one gap of 10, so 110. With i 9 and i2 10
        // it gives 160 plus two gaps, so 180. A gap needs both the row and the count past the
        // threshold.
        float f = (spacing * ((float) (i - 1))) + 0.0f;
        int lengthsA = i2 > 4 && i > 4 ? 1 : 0;
        if (i2 > 8 && i > 8) {
            lengthsA++;
        }
        return f + (((float) lengthsA) * 10.0f);
    }

    // Prefers a non-blank text flagged "1", otherwise the first non-blank text
    public static String findPreferredText(List range) {
        boolean blank;
        Object last;
        Object fallback = null;
        // An empty list yields null. A flagged entry wins even when an unflagged one comes earlier
        // in the list. Every element must be a TextEntry, or the cast throws.
        if (!range.isEmpty()) {
            Iterator elements = range.iterator();
            while (true) {
                if (!elements.hasNext()) {
                    last = null;
                    break;
                }
                Object next = elements.next();
                TextEntry preferText = (TextEntry) next;
                blank = StringOps.isBlank(preferText.text);
                if (!blank && Objects2.areEqual(StringOps.trim(preferText.primaryFlag).toString(), "1")) {
                    last = next;
                    break;
                }
            }
            TextEntry preferredText = (TextEntry) last;
            if (preferredText != null) {
                String text = preferredText.text;
                if (text != null) {
                    return text;
                }
            }
            // This second pass ignores the flag. With no flagged match, the result is the first
            // entry whose text passes the blank check.
            Iterator preferText1 = range.iterator();
            while (true) {
                if (!preferText1.hasNext()) {
                    break;
                }
                Object next = preferText1.next();
                TextEntry fallbackText = (TextEntry) next;
                if (!StringOps.isBlank(fallbackText.text)) {
                    fallback = next;
                    break;
                }
            }
            TextEntry preferredText1 = (TextEntry) fallback;
            if (preferredText1 != null) {
                return preferredText1.text;
            }
            return null;
        }
        return null;
    }

    /**
     * Levels 5 to 8 get the list built from 4, and levels 9 and up get the one built from 4 and 8.
     * These match the thresholds where computeOffset adds its gaps. Anything lower, zero and
     * negatives included, falls to EmptyList.INSTANCE.
     */
    public static List listForLevel(int level) {
        if (level > 8) {
            return highLevelList;
        }
        if (level > 4) {
            return midLevelList;
        }
        return EmptyList.INSTANCE;
    }

    // With a selection: true unless an entry of the track uses a selected number.
    // Without one: true when some number from 1 to 12 is not used by the track's entries.
    public static boolean matchesTrackList(List entries, String track, Set trackSet) {
        boolean noMatches;
        ArrayList matching = new ArrayList();
        for (Object item : entries) {
            if (Objects2.areEqual(((ClassroomOccupancy) item).roomCode, track)) {
                matching.add(item);
            }
        }
        // A selection with no entries for the track counts as a match.
        if (!trackSet.isEmpty()) {
            noMatches = matching.isEmpty();
            if (noMatches) {
                return true;
            }
            for (Object entry : matching) {
                List numbers = ((ClassroomOccupancy) entry).periods;
                // Entries with a missing or empty number list cannot hit the selection, so they are
                // skipped.
                if (numbers == null || numbers.isEmpty()) {
                    continue;
                }
                Iterator numberIterator = numbers.iterator();
                boolean found = false;
                while (true) {
                    if (numberIterator.hasNext()) {
                        // The int is boxed to Integer, so the selection only matches if it holds
                        // Integers.
                        if (trackSet.contains(((Number) numberIterator.next()).intValue())) {
                            found = true;
                            break;
                        }
                        continue;
                    }
                    break;
                }
                if (found) {
                    return false;
                }
            }
            return true;
        }
        // This is the union of every number the track's entries use. The result is false only when
        // all of 1 to 12 appear in it.
        HashSet allNumbers = new HashSet();
        for (Object entry : matching) {
            CollectionUtils.addAll(allNumbers, ((ClassroomOccupancy) entry).periods);
        }
        NumberProgression numberRange = new IntRange(1, 12, 1);
        if (!(numberRange instanceof Collection) || !((Collection) numberRange).isEmpty()) {
            Iterator rangeIterator = numberRange.iterator();
            while (((ProgressionIterator) rangeIterator).hasNext) {
                if (!allNumbers.contains(((IntIterator) rangeIterator).nextInt())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
