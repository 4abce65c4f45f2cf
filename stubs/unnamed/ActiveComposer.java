package unnamed;

/** Stand-in for the Compose runtime's composer: one of its names in the app's code (see Composer). */
public class ActiveComposer extends GroupComposer {
    ActiveComposer(Composition composition) {
        super(composition);
    }
}
