/*
 * Pairs a mutable name with an initially empty, growable list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedItems {
    public String name;
    public final ArrayList items = new ArrayList();
}
