package unnamed;

/** A stage a Collector hands values to. */
public interface Consumer {
}
