/*
 * Bundles a source, a map and a target in final fields with an observers list that starts empty;
 * nothing here reads or changes them.
 */
package unnamed;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Watches a source with its observers, reporting to a target. */
public final class Watcher {
    public final Source source;
    public final Map map;
    public final Target target;
    public final List observers = new ArrayList();

    public Watcher(Source source, Map map, Target target) {
        this.source = source;
        this.map = map;
        this.target = target;
    }
}
