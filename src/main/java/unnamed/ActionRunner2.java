/*
 * Runs one of several actions over a shared list, chosen by the kind code fixed at construction.
 * invoke casts its argument to what that kind expects: a JsonArrayBuilder for kind 2 and a
 * PlacementScope for every other kind. It then walks items in index order and returns Unit. Kinds
 * 0, 1, 3, 5 and the default place each Placeable at offset zero through different PlacementScope
 * calls. Kind 2 turns ChangeEntry items into JSON objects, and kind 4 places every placeable of
 * each LazyMeasuredItem at its stored offset.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObject;

public final class ActionRunner2 implements BlockTransform {

    /**
     * Selects the branch in invoke; any value outside 0 to 5 falls to the default branch, which
     * calls PlacementScope.place.
     */
    public final int kind;
    /**
     * Elements must match the kind: Placeable for the placing kinds, ChangeEntry for 2 and
     * LazyMeasuredItem for 4; a mismatch fails with ClassCastException inside invoke.
     */
    public final ArrayList items;

    /**
     * Keeps the caller's list itself, so elements added before invoke runs are included.
     */
    public ActionRunner2(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        ArrayList items = this.items;
        // Every branch reads the size once before looping, so elements added during a call are not
        // visited.
        switch (this.kind) {
            case 0: {
                PlacementScope scope = (PlacementScope) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    PlacementScope.placeRelative(scope, (Placeable) items.get(index), 0, 0);
                }
                return unit;
            }
            case 1: {
                PlacementScope scope = (PlacementScope) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    PlacementScope.placeRelative(scope, (Placeable) items.get(index), 0, 0);
                }
                return unit;
            }
            case 2: {
                JsonArrayBuilder array = (JsonArrayBuilder) arg;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    ChangeEntry entry = (ChangeEntry) item;
                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    JsonBuilders.putString(builder, "op", entry.op.name());
                    JsonBuilders.putString(builder, "type", entry.type.name());
                    JsonBuilders.putString(builder, "id", entry.id);
                    JsonBuilders.putString(builder, "title", entry.title);
                    // ChangeFieldsWriter fills the nested fields object from the same entry; each
                    // finished object is appended, so the array follows the order of items.
                    JsonBuilders.putJsonObject(builder, "fields", new ChangeFieldsWriter(entry));
                    JsonObject element = builder.build();
                    array.add(element);
                }
                return unit;
            }
            case 3: {
                PlacementScope scope = (PlacementScope) arg;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    scope.place((Placeable) item, 0, 0, 0.0F);
                }
                return unit;
            }
            case 4: {
                PlacementScope scope = (PlacementScope) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    LazyMeasuredItem measured = (LazyMeasuredItem) items.get(index);
                    List placeables = measured.placeables;
                    boolean flag = measured.relative;
                    // Integer.MIN_VALUE in mainAxisLayoutSize marks a position that has not been set yet.
                    if (measured.mainAxisLayoutSize == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }

                    // Placeable number slot uses entries slot*2 and slot*2+1 of placeableOffsets,
                    // so that array must hold twice as many ints as there are placeables.
                    int count = placeables.size();
                    for (int slot = 0; slot < count; slot++) {
                        Placeable placeable = (Placeable) placeables.get(slot);
                        int[] offsets = measured.placeableOffsets;
                        // 两个 int 坐标打包为一个 long 偏移
                        long packed = (long) offsets[slot * 2] << 32 | (long) offsets[slot * 2 + 1] & 0xffffffffL;
                        // visualOffset is added on top of the stored slot offset, and the item's
                        // relative flag picks placeRelative over apply.
                        long offset = IntOffsets.plus(packed, measured.visualOffset);
                        if (flag) {
                            PlacementScope.placeRelative(scope, placeable, offset);
                        } else {
                            PlacementScope.apply(scope, placeable, offset);
                        }
                    }
                }
                return unit;
            }
            case 5: {
                PlacementScope scope = (PlacementScope) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    PlacementScope.placeWith$default(scope, (Placeable) items.get(index), 0, 0, null, 12);
                }
                return unit;
            }
            default: {
                PlacementScope scope = (PlacementScope) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    PlacementScope.place(scope, (Placeable) items.get(index), 0, 0);
                }
                return unit;
            }
        }
    }
}
