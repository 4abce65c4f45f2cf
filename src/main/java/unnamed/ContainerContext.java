package unnamed;

/** What a course's colours are derived in. */
public interface ContainerContext {
}
