/*
 * Text annotation carrying one verbatim string, with value equality: two instances are equal when
 * their strings are equal, the hash is the string's hash, and toString shows the string.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TextAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null verbatim makes this throw NullPointerException, except when an instance is
            // compared with itself.
            return (obj instanceof VerbatimTtsAnnotation) && this.verbatim.equals(((VerbatimTtsAnnotation) obj).verbatim);
        }
        return true;
    }

    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VerbatimTtsAnnotation(verbatim=");
        sb.append(this.verbatim);
        sb.append(")");
        return sb.toString();
    }
}
