package unnamed;

import android.content.Context;

import java.time.LocalDate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The task card: its title (a click opens it), its due time and its done box. */
public final class ItemCards {
    private ItemCards() {
    }

    public static void card(ItemState item, ContentLambda2 onDone, BlockTransform onOpen, Object modifier, Object extra, Composer composer,
            int changed, int defaults) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        Material.button(composer, "Card", (Function0) () -> onOpen.invoke(item), null, true, null, (ContentLambda2) (c, ch) -> {
            Composer inner = (Composer) c;
            Material.toggle(inner, "Checkbox", item.done, (Function1) checked -> onDone.invoke(item, checked), null, true);
            Material.text(inner, item.title, null, null);
            if (item.due != null) {
                Material.text(inner, DateFormatter.formatDue(context, item.due, !item.hasTime, LocalDate.now()), null, null);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
