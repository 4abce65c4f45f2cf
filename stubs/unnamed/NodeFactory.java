package unnamed;

/** Stand-in for Compose UI's node factory type: one of its names (see NodeConstructor). */
public interface NodeFactory {
}
