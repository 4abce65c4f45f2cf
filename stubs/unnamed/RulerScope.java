package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Compose UI's RulerScope: the positions a layout provides for rulers. */
public final class RulerScope {
    public final Map<Ruler, Float> values = new LinkedHashMap<>();

    public void provides(Ruler ruler, float value) {
        values.put(ruler, value);
    }
}
