package unnamed;

/** A cap setting; AtTimeCap is the one the code has. */
public interface CapSpec {
}
