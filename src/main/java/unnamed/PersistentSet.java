/*
 * Read-only set view over a persistent hash map. Size and membership come from the map, and
 * iteration walks from rootNode through a CompositeIterator over that same map. EMPTY pairs the
 * empty map with Marker.NULL in both root fields.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.AbstractSet;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class PersistentSet extends AbstractSet implements PersistentCollection, Collection, KMappedMarker {
    public static final PersistentSet EMPTY;
    public final Object rootNode;
    public final Object rootValue;
    public final PersistentHashMap persistentHashMap;

    static {
        Marker marker = Marker.NULL;
        EMPTY = new PersistentSet(marker, marker, PersistentHashMap.EMPTY);
    }

    public PersistentSet(Object rootNode, Object rootValue, PersistentHashMap persistentHashMap) {
        super();
        this.rootNode = rootNode;
        this.rootValue = rootValue;
        this.persistentHashMap = persistentHashMap;
    }

    @Override
    public final int getSize() {
        return this.persistentHashMap.size;
    }

    @Override
    public final boolean contains(Object element) {
        return this.persistentHashMap.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new CompositeIterator(this.rootNode, this.persistentHashMap);
    }
}
