package unnamed;

/** Stand-in for material-color-utilities' Cam16: a colour's hue, chroma, J, J*, a* and b* in CAM16. */
public final class Cam16 {
    /** Linear XYZ to the cone responses. */
    public static final double[][] XYZ_TO_CAM16RGB = {
        {0.401288, 0.650173, -0.051461},
        {-0.250268, 1.204414, 0.045854},
        {-0.002079, 0.048952, 0.953127},
    };

    public final double hue;
    public final double chroma;
    public final double j;
    public final double jstar;
    public final double astar;
    public final double bstar;

    public Cam16(double hue, double chroma, double j, double jstar, double astar, double bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }
}
