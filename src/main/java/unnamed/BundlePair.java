/*
 * Stores two values and compares them field by field with null-safe equality, matching either
 * another BundlePair or a kotlin.Pair.
 */
package unnamed;

import java.util.Objects;
import kotlin.Pair;

/**
 * Kotlin's Pair with its two values as public fields. It equals a kotlin.Pair of the same values
 * and hashes like one, so it also finds entries that Kotlin code keyed by a Pair.
 */
public final class BundlePair {
    public final Object first;
    public final Object second;

    public BundlePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof BundlePair) {
            BundlePair pair = (BundlePair) other;
            // Objects.equals treats null as equal to null, so a pair of two nulls matches another
            // pair of two nulls.
            return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
        }
        if (other instanceof Pair) {
            Pair pair = (Pair) other;
            return Objects.equals(first, pair.getFirst()) && Objects.equals(second, pair.getSecond());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same formula as kotlin.Pair's hash, with null counting as 0: hashes 1 and 2 give 1 *
        // 31 + 2 = 33.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }
}
