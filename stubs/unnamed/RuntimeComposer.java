package unnamed;

/** Stand-in for the Compose runtime's composer: one of its names in the app's code (see Composer). */
public class RuntimeComposer extends ComposerRuntime {
    RuntimeComposer(Composition composition) {
        super(composition);
    }
}
