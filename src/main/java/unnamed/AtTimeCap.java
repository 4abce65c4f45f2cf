/*
 * Serializable capability value holding one cap string that defaults to "time"; equality and
 * hashing use that string alone.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class AtTimeCap implements CapSpec {

    public static final AtSerializerHolder Companion = new AtSerializerHolder();
    public final String cap;

    /**
     * Bit 0 of seenMask says whether cap was supplied: a seenMask of 0 yields "time" and ignores
     * cap, while a seenMask of 1 keeps cap as given.
     */
    public AtTimeCap(int seenMask, String cap) {
        if ((seenMask & 1) == 0) {
            this.cap = "time";
        } else {
            this.cap = cap;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AtTimeCap)) {
                return false;
            } else if (!Objects2.areEqual(this.cap, ((AtTimeCap) other).cap)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.cap.hashCode();
    }

    @Override
    public String toString() {
        return "AtTime(cap=" + this.cap + ")";
    }

    public AtTimeCap() {
        this.cap = "time";
    }
}
