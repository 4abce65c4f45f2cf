package unnamed;

/** Stand-in for Compose foundation's Spacer. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        composer.addNode(Material.node("Spacer", modifier));
    }
}
