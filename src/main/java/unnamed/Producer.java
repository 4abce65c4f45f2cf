package unnamed;

/** The upstream of a Pipe. */
public interface Producer {
}
