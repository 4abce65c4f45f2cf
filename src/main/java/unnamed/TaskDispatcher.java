package unnamed;

/** The object SharedResources shares, the default of its computed composition local; no line reads a member of it. */
public final class TaskDispatcher {
}
