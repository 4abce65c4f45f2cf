/*
 * Holds one soft reference; volatile makes a new reference visible to other threads.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftRefHolder {
    public volatile SoftReference<Object> reference = null;
}
