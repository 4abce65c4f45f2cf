package unnamed;

/** What an ErrorObserver reports to. */
public interface Observer {
}
