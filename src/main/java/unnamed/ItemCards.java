package unnamed;

/** The task card under this name: RowComposables.renderTaskRow. */
public final class ItemCards {
    private ItemCards() {
    }

    public static void card(ItemState item, ContentLambda2 onDone, BlockTransform onOpen, String subtitle, Modifier modifier, Composer composer,
            int changed, int defaults) {
        RowComposables.renderTaskRow(item, onDone, onOpen, subtitle, modifier, (Composer2) composer, changed, defaults);
    }
}
