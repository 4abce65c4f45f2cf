package unnamed;

/** A task card's open action: opens the task's page. */
public final class BlockBuilder implements BlockTransform {
    public final ModifierHolder navigator;

    public BlockBuilder(ModifierHolder navigator, int variant) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object item) {
        navigator.navigate(new TaskRoute(((ItemState) item).id));
        return kotlin.Unit.INSTANCE;
    }
}
