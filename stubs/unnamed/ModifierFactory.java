package unnamed;

/** Stand-in for Compose foundation's IndicationNodeFactory: makes the node that shows the interactions of a source. */
public interface ModifierFactory {
    LifecycleListener create(Interaction source);
}
