/*
 * Supplies two four-argument composable lambdas, chosen by variant, whose captured values sit in
 * five untyped fields. Variant 0 renders an entry through Layouts.animatedEntry. Unless a flag
 * state is set or the entry is current, it first resolves the entry against the current list, and
 * a null result renders only an empty group. Any other variant renders the task row at an index of
 * a captured list. Its done and open callbacks are kept in remembered slots and rebuilt only when
 * what they capture changes.
 */
package unnamed;

import app.synotec.R;

import java.time.LocalDateTime;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class SelectorLambda implements QuadFunction {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SelectorLambda(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    Scope scope = (Scope) o;
                    Entry entry = (Entry) o1;
                    Composer2 composer2 = (Composer2) o2;
                    ((Number) o3).intValue();
                    // The holder's current value is compared with the captured entry, not with the
                    // entry passed in as an argument.
                    boolean isCurrent = Objects2.areEqual(((StateHolder) this.first).current.getValue(), (Entry) this.second);
                    // When the captured flag state is true or the entry is current, the passed
                    // entry is used as is, with no list lookup.
                    if (!(Boolean) ((MutableState) this.fourth).getValue() && !isCurrent) {
                        // Resolve the entry to the last matching one in the list, or null if it is gone
                        List entries = (List) ((State2) this.fifth).getValue();
                        // Starting the iterator at the list size walks from the end, so the match
                        // found is the last equal element. For example, in [a, b, a] a lookup for
                        // a returns the element at index 2. An empty list yields null.
                        ListIterator iterator = entries.listIterator(entries.size());
                        while (true) {
                            Object candidate;
                            if (iterator.hasPrevious()) {
                                candidate = iterator.previous();
                                if (!Objects2.areEqual(entry, (Entry) candidate)) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            entry = (Entry) candidate;
                            break;
                        }
                    }
                    Composer composer = (Composer) composer2;
                    // The two replace groups use different keys, so the composer can tell the
                    // empty case from the rendered case when the entry appears or disappears.
                    if (entry == null) {
                        composer.startReplaceGroup(105930796);
                    } else {
                        composer.startReplaceGroup(-1520603531);
                        Layouts.animatedEntry(entry, (Style) this.third, Effects.composableLambda(-1263531443, new EntryContent(entry, scope), composer), composer, 384);
                    }
                    composer.endGroup(false);
                    return unit;
                }
            default:
                {
                    ItemScope itemScope = (ItemScope) o;
                    int index = ((Number) o1).intValue();
                    Composer2 composer2 = (Composer2) o2;
                    int changedFlags = ((Number) o3).intValue();
                    Navigator navigator = (Navigator) this.fifth;
                    LocalDateTime localDateTime = (LocalDateTime) this.fourth;
                    SemesterSource semesterSource = (SemesterSource) this.third;
                    ChangeSink resultSink = (ChangeSink) this.second;
                    int flags;
                    // When the caller's flags carry no change information for the item scope, the
                    // composer is asked and its answer is merged in. The index is handled the same
                    // way just below.
                    if ((changedFlags & 6) == 0) {
                        flags = (((Composer) composer2).changed(itemScope) ? 4 : 2) | changedFlags;
                    } else {
                        flags = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((Composer) composer2).changedInt(index) ? 32 : 16;
                    }
                    // shouldExecute decides from these flags whether the row must be recomposed.
                    // Otherwise skipToGroupEnd keeps the previous output.
                    boolean parametersChanged = (flags & 0x93) != 146;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composer2;
                    if (composer.shouldExecute(forceFlag, parametersChanged)) {
                        // The index must lie within the captured list, or get throws.
                        TaskListRow descriptor = (TaskListRow) ((List) this.first).get(index);
                        composer.startReplaceGroup(-1288672083);
                        ItemState item;
                        // Any descriptor that is not TaskRow is cast to SubtaskRow, so any
                        // other type throws ClassCastException.
                        if (descriptor instanceof TaskRow) {
                            item = ((TaskRow) descriptor).item;
                        } else {
                            item = ((SubtaskRow) descriptor).item;
                        }
                        // The toast text embeds the item's title and is one of the keys for the
                        // remembered done action below.
                        String message = StateFactory.formattedString(R.string.done_toast, new Object[]{item.title}, composer);
                        boolean builderChanged = composer.changedInstance(resultSink) | composer.changed(semesterSource) | composer.changedInstance(localDateTime) | composer.changed(message);
                        // Remembered values are read back in the order they were stored. This read
                        // and the one for the open action must therefore keep their order on every
                        // composition.
                        Object content = composer.rememberedValue();
                        EmptyMarker empty = ComposerCompanion.EMPTY;
                        if (builderChanged || content == empty) {
                            CompleteTaskAction builder = new CompleteTaskAction(resultSink, semesterSource, localDateTime, message, 3);
                            composer.updateRememberedValue(builder);
                            content = builder;
                        }
                        ContentLambda2 onDone = (ContentLambda2) content;
                        boolean holderChanged = composer.changedInstance(navigator);
                        Object block = composer.rememberedValue();
                        // The block is recreated only when the navigator instance changes.
                        if (holderChanged || block == empty) {
                            block = new OpenTaskAction(navigator, 2);
                            composer.updateRememberedValue(block);
                        }
                        RowComposables.renderTaskRow(item, onDone, (BlockTransform) block, null, null, composer2, 0, 24);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
