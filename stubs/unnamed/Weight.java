/*
 * Only records weight and fill and makes no layout node, unlike Compose.
 */
package unnamed;

/** Stand-in for Compose foundation's LayoutWeightElement: a row or column child's weight, recorded. */
public class Weight implements Modifier {
    public final float weight;
    public final boolean fill;

    public Weight(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Weight && ((Weight) o).weight == weight && ((Weight) o).fill == fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(weight) * 31 + Boolean.hashCode(fill);
    }

    @Override
    public String toString() {
        return "weight(" + weight + (fill ? ")" : ", fill=false)");
    }
}
