package unnamed;

/** Stand-in for Compose graphics' paint of a stroke or fill (a colour or a brush). */
public interface Paint {
}
