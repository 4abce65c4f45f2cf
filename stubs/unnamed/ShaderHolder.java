package unnamed;

/** Stand-in for a drawing node's brush. */
public final class ShaderHolder {
    public Brush brush;
}
