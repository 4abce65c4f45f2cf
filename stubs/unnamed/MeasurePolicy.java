package unnamed;

import java.util.Arrays;

/**
 * Stand-in for Compose UI's MeasurePolicy: which layout a node is (Row, Column, Box, ...) and its
 * arrangement and alignment arguments; set on a node, its kind names the node. Nothing is measured.
 */
public final class MeasurePolicy extends ColumnLayout {
    public final String kind;
    public final Object[] args;

    public MeasurePolicy(String kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MeasurePolicy && kind.equals(((MeasurePolicy) o).kind) && Arrays.equals(args, ((MeasurePolicy) o).args);
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return kind;
    }
}
