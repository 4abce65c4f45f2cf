package unnamed;

/** Stand-in for Compose foundation's PlatformMagnifierFactory. */
public interface MagnifierStyle {
}
