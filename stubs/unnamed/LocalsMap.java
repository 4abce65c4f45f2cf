package unnamed;

import java.util.HashMap;

/** Stand-in for the Compose runtime's composition-local map: one of its names (see CompositionLocalMap). */
public class LocalsMap extends LocalValueMap {
    LocalsMap(HashMap<CompositionLocal, Object> values) {
        super(values);
    }
}
