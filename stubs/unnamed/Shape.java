package unnamed;

/** Stand-in for Compose UI's Shape: the outline a clip, background or border uses (see RoundedShape). */
public interface Shape {
}
