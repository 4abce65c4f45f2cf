package unnamed;

/** A key whose change a handler is told of. */
public interface Key {
}
