package unnamed;

import java.util.Collection;

/** Stand-in for kotlinx.collections.immutable's PersistentCollection: a read-only collection whose changes make new ones. */
public interface PersistentCollection extends Collection {
}
