package unnamed;

/** Stand-in for the Compose runtime's composer: one of its names in the app's code (see Composer). */
public class GroupComposer extends RuntimeComposer {
    GroupComposer(Composition composition) {
        super(composition);
    }
}
