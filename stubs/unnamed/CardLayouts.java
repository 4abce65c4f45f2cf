package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose foundation's LazyColumn under this name: every item is composed, in order. */
public final class CardLayouts {
    private CardLayouts() {
    }

    public static void showCard(UiModifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment, Object flingBehavior, boolean reverse, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        composer.emit(Material.node("LazyColumn", (Modifier) modifier), () -> {
            content.invoke((ItemListScope) (count, key, contentType, item) -> {
                for (int i = 0; i < count; i++) {
                    // Keys and content types are ignored here; LazyColumn uses them to keep item
                    // state.
                    Lambdas.compose(item, composer, null, i);
                }
            });
            return kotlin.Unit.INSTANCE;
        });
    }
}
