package unnamed;

/**
 * Stand-in for Compose graphics' TransferParameters (ICC parametric curve): encoded to linear is
 * (a*x + b)^g above d, c*x below it.
 */
public final class TransferFunctions {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double g;

    public TransferFunctions(double a, double b, double c, double d, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
    }
}
