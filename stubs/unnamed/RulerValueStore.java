package unnamed;

/**
 * Stand-in for the ruler values a Compose UI placeable provides: the first size rulers (keys,
 * Ruler[]) with their values (float[]) and a flag byte each (byte[]), growing as needed.
 */
public final class RulerValueStore {
    public Object keys = new Ruler[4];
    public Object values = new float[4];
    public Object flags = new byte[4];
    public int size;
}
