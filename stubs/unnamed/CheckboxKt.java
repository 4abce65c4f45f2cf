package unnamed;

/** Stand-in for Compose foundation's content-less Box under this name. */
public final class CheckboxKt {
    private CheckboxKt() {
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        composer.addNode(Material.node("Box", modifier));
    }
}
