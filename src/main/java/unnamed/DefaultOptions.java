/*
 * Builds one shared WorkConstraints when the class loads, from a NetworkRequestCompat wrapping
 * null and an empty trigger set passed through CollectionUtils.toSet.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class DefaultOptions {

    public static final WorkConstraints defaultOptions;

    static {
        LinkedHashSet set1 = new LinkedHashSet();
        NetworkRequestCompat request = new NetworkRequestCompat(null);
        Set triggers = CollectionUtils.toSet(set1);
        defaultOptions = new WorkConstraints(request, 2, false, false, false, false, -1L, -1L, triggers);
    }
}
