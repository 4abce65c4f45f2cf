package unnamed;

/** Stand-in for Compose UI's Shape under this name: a supertype of RoundedShape. */
public interface TargetStyle {
}
