package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the Compose runtime's PersistentCompositionLocalMap: the values provided at a
 * position. The app's code names it several ways (LocalMap, CompositionLocalScope,
 * LocalValueMap, LocalsMap): one chain of classes whose last is the one made.
 */
public class CompositionLocalMap {
    final HashMap<CompositionLocal, Object> values;

    CompositionLocalMap(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    /** The provided value, else the local's default (computed from this map where the local says so). */
    public Object read(CompositionLocal local, Composer composer) {
        if (values.containsKey(local)) {
            return values.get(local);
        }
        Object policy = local.getPolicy();
        return policy instanceof PolicyHolder ? ((PolicyHolder) policy).read(this) : local.defaultValue();
    }

    public LocalMap plus(ProvidedValue[] provided) {
        HashMap<CompositionLocal, Object> copy = new HashMap<>(values);
        for (ProvidedValue p : provided) {
            copy.put(p.local, p.value);
        }
        return new LocalMap(copy);
    }

    public boolean contains(CompositionLocal local) {
        return values.containsKey(local);
    }
}
