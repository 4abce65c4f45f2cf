package unnamed;

/** Stand-in for Compose animation's AnimationSpec (how a value moves to its target). */
public interface AnimSpec {
}
