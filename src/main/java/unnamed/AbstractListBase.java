/*
 * Subclasses still give size and get, which Kotlin's AbstractList leaves abstract.
 */
package unnamed;

import kotlin.collections.AbstractList;

/** Kotlin's read-only AbstractList; the int argument of the constructor is unused. */
public abstract class AbstractListBase extends AbstractList {
    protected AbstractListBase(int unused) {
    }
}
