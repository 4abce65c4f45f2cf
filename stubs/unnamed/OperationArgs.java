package unnamed;

/** Stand-in for the Compose runtime's Operations: the int and object arguments of queued changes, side by side. */
public final class OperationArgs {
    public int[] intArgs = new int[16];
    public Object[] objectArgs = new Object[16];
}
