/*
 * Holds a settings value as a fixed-order array of 31 entries, compared by content, and rebuilds
 * it from arguments selected by a bit mask.
 */
package unnamed;

import java.util.Arrays;

/**
 * A settings value of 31 entries, as FlagAction's switches copy it (each switch changes one
 * boolean entry) and SuspendContinuation carries it. No code here reads a setting from it by
 * name; the entries are kept in their order.
 */
public final class SettingsValues {
    /**
     * An entry is found only by its index. The constructor stores the given array itself, not a
     * copy.
     */
    public final Object[] values;

    public SettingsValues(Object[] values) {
        this.values = values;
    }

    /** The copy of the Java callers: each argument whose bit is set in mask keeps the entry of style. */
    public static SettingsValues copy(SettingsValues style, Object v0, Object v1, int v2, Object v3, boolean v4, int v5, boolean v6, int v7,
            boolean v8, boolean v9, boolean v10, int v11, int v12, boolean v13, boolean v14, boolean v15, boolean v16, int v17, boolean v18,
            int v19, int v20, boolean v21, Object v22, long v23, Object v24, Object v25, Object v26, Object v27, long v28, Object v29,
            Object v30, int mask) {
        // Boxes the 31 arguments in order, so argument vi lands at index i.
        Object[] given = {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25,
                v26, v27, v28, v29, v30};
        Object[] values = new Object[given.length];
        for (int i = 0; i < given.length; i++) {
            // A set bit i keeps style's entry i, and a clear bit takes the argument. For example,
            // mask 0b101 keeps entries 0 and 2. Bits 31 and above are never read.
            values[i] = (mask & (1 << i)) != 0 ? style.values[i] : given[i];
        }
        return new SettingsValues(values);
    }

    @Override
    public boolean equals(Object other) {
        // Compares entries element by element with equals.
        return other instanceof SettingsValues && Arrays.equals(values, ((SettingsValues) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
