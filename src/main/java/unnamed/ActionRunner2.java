package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * kind selects which per-item action j runs. Kinds 0 and 1 behave the same, and any kind above 5
 * uses the default branch.
 */
public final class ActionRunner2 implements BlockTransform {

    public final int kind;
    public final ArrayList items;

    public ActionRunner2(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Every branch returns the shared unit value. The argument must match the type that the branch
     * casts it to.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        ArrayList items = this.items;
        switch (this.kind) {
            case 0: {
                w72 scope = (w72) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    w72.l(scope, (x72) items.get(index), 0, 0);
                }
                return unit;
            }
            case 1: {
                w72 scope = (w72) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    w72.l(scope, (x72) items.get(index), 0, 0);
                }
                return unit;
            }
            case 2: {
                // One object is built per ChangeEntry, with op and type written as enum names.
                n41 array = (n41) arg;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    ChangeEntry entry = (ChangeEntry) item;
                    p51 builder = new p51();
                    j20.W(builder, "op", entry.op.name());
                    j20.W(builder, "type", entry.type.name());
                    j20.W(builder, "id", entry.id);
                    j20.W(builder, "title", entry.title);
                    j20.X(builder, "fields", new of1(7, entry));
                    o51 element = builder.a();
                    array.a.add(element);
                }
                return unit;
            }
            case 3: {
                w72 scope = (w72) arg;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    scope.i((x72) item, 0, 0, 0.0F);
                }
                return unit;
            }
            case 4: {
                w72 scope = (w72) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    xo1 measured = (xo1) items.get(index);
                    List placeables = measured.b;
                    boolean flag = measured.g;
                    // Integer.MIN_VALUE in k marks a position that has not been set yet.
                    if (measured.k == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }

                    int count = placeables.size();
                    for (int slot = 0; slot < count; slot++) {
                        x72 placeable = (x72) placeables.get(slot);
                        // Offsets hold two ints per placeable, so slot n uses indexes 2n and 2n+1.
                        int[] offsets = measured.i;
                        // 两个 int 坐标打包为一个 long 偏移
                        long packed = (long) offsets[slot * 2] << 32 | (long) offsets[slot * 2 + 1] & 0xffffffffL;
                        long offset = e21.d(packed, measured.c);
                        if (flag) {
                            w72.r(scope, placeable, offset);
                        } else {
                            w72.p(scope, placeable, offset);
                        }
                    }
                }
                return unit;
            }
            case 5: {
                w72 scope = (w72) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    w72.m(scope, (x72) items.get(index), 0, 0, null, 12);
                }
                return unit;
            }
            default: {
                w72 scope = (w72) arg;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    w72.j(scope, (x72) items.get(index), 0, 0);
                }
                return unit;
            }
        }
    }
}
