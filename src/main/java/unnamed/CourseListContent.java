/*
 * Supplies per-item content for two lazy lists, chosen by kind: kind 0 draws one row of course
 * chips, and any other kind draws one timeline entry. The six untyped slots are cast to different
 * types in each branch, so constructor arguments must be ordered for the branch that will use
 * them. Each branch first merges the caller's changed flags with the composer's checks on scope
 * and index. It skips when the composer allows, and otherwise emits its content inside a replace
 * group. Remembered values are read in a fixed sequence, so the remember blocks must keep the same
 * order across recompositions.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class CourseListContent implements QuadFunction {
    public final int kind;
    public final List items;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final MutableState state;

    public CourseListContent(List list, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, MutableState state, int kind) {
        this.kind = kind;
        this.items = list;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Object second = this.second;
        List items = this.items;
        Object third = this.third;
        EmptyMarker empty = ComposerCompanion.EMPTY;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object first = this.first;
        Object sixth = this.sixth;
        switch (kind) {
            case 0:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // In this branch sixth is the click callback and fifth the chip palette.
                    // fourth is compared with course ids further down.
                    BlockTransform onCourseClick = (BlockTransform) sixth;
                    CourseColors palette = (CourseColors) fifth;
                    int dirty;
                    // Bits 1 and 2 describe scope. When the caller left them 0, the composer is
                    // asked and 4 (changed) or 2 (unchanged) is merged in. For example, changed 0
                    // with the same scope gives dirty 2.
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerRuntime) composer).changed(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 5 and 6 do the same for index, using 32 or 16. Continuing the example,
                    // an unchanged index gives 2 | 16 = 18.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerRuntime) composer).changed(index) ? 32 : 16;
                    }
                    // Skipping is allowed only when the masked bits equal 146 exactly. With dirty
                    // 18, 18 & 0x93 is 18, so notSkipping is true and the row is drawn again.
                    boolean notSkipping = (dirty & 0x93) != 146;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(dirty & 1, notSkipping)) {
                        // items holds one list of courses per row, and index picks the row.
                        List row = (List) items.get(index);
                        runtime.startReplaceGroup(1079105201);
                        Modifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        TransitionSpec fadeIn = (TransitionSpec) first;
                        TransitionSpec placement = (TransitionSpec) second;
                        TransitionSpec fadeOut = (TransitionSpec) third;
                        // first, second and third are the fade-in, placement and fade-out specs
                        // used to animate this row item, which fills the width.
                        Modifier itemModifier = ItemScope.animateItem(fillWidth, fadeIn, placement, fadeOut);
                        // Children are spaced 8 apart and centred vertically.
                        RowMeasurePolicy policy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment(0)), LayoutConstants.CENTER_VERTICALLY, runtime, 6);
                        int keyHash = Long.hashCode(runtime.compoundKeyHash);
                        LocalMap locals = runtime.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(runtime, itemModifier);
                        runtime.startReusableNode();
                        // On first insertion a new layout node is created; later passes reuse the
                        // existing one. After that, the measure policy, locals, key hash and
                        // modifier are set on the node.
                        if (runtime.inserting) {
                            runtime.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            runtime.useNode();
                        }
                        NodeUpdater.set(runtime, LayoutConstants.SET_MEASURE_POLICY, policy);
                        NodeUpdater.set(runtime, LayoutConstants.SET_LOCALS, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(runtime, LayoutConstants.SET_KEY_HASH, boxedKeyHash);
                        NodeUpdater.applyKeyHash(runtime);
                        NodeUpdater.set(runtime, LayoutConstants.SET_MODIFIER, materialized);
                        runtime.startReplaceGroup(-1548243847);
                        Iterator iterator = row.iterator();
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            float weight = 1.0F;
                            if (!hasNext) {
                                break;
                            }
                            Course course = (Course) iterator.next();
                            // A chip is selected when its course id equals the string held in
                            // fourth. Its colour comes from the palette.
                            boolean selected = Objects2.equal(course.id, (String) fourth);
                            RoundedShape shape = Shapes.rounded(14.0F);
                            long color = selected ? palette.selectedColor : palette.unselectedColor;
                            if (!(1.0F > 0.0)) {
                                Preconditions.illegalArgument("invalid weight; must be greater than zero");
                            }
                            // Each chip gets weight 1, so two chips split the row evenly. heightIn
                            // is given a bound of 48, and the chip is clipped to the same 14
                            // rounded shape the surface uses.
                            Modifier chipModifier = DrawModifiers.clip(SizeModifiers.heightIn(new Weight(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                                    48.0F, 0.0F, 2), Shapes.rounded(14.0F));
                            boolean selectedChanged = runtime.changed(selected);
                            Object semanticsBlock = runtime.rememberedValue();
                            // The semantics block is rebuilt only when selected changes; otherwise
                            // the remembered instance is reused.
                            if (selectedChanged || semanticsBlock == empty) {
                                semanticsBlock = new SelectedSemantics(selected);
                                runtime.updateRememberedValue(semanticsBlock);
                            }
                            Modifier semanticModifier = SemanticsModifiers.semantics(chipModifier, false, (BlockTransform) semanticsBlock);
                            // The non-short-circuit | makes both checks run every time, so the
                            // composer records the callback and the course on each pass. The click
                            // action is rebuilt when either one changes.
                            boolean clickChanged = runtime.changed(onCourseClick) | runtime.changedInstance(course);
                            Object clickAction = runtime.rememberedValue();
                            if (clickChanged || clickAction == empty) {
                                clickAction = new ClickAction(0, onCourseClick, course);
                                runtime.updateRememberedValue(clickAction);
                            }
                            // The chip content is a CourseChipContent built from course, selected,
                            // palette and the shared state.
                            Surfaces.surface(ClickModifiers.scaleClickable(semanticModifier, false, 0.96F, null, null, null, (Action) clickAction, runtime, 384, 29), shape, color, 0L, 0.0F,
                                    0.0F, null, Effects.composableLambda(-1702263137, new CourseChipContent(course, selected, palette, state), runtime), runtime, 12582912, 120);
                        }
                        runtime.endGroup(false);
                        // A lone course gets a weighted spacer so it keeps its share of the row.
                        if (row.size() == 1) {
                            runtime.startReplaceGroup(-748371853);
                            if (!(1.0F > 0.0)) {
                                Preconditions.illegalArgument("invalid weight; must be greater than zero");
                            }
                            Spacers.spacer(runtime, new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                            runtime.endGroup(false);
                        } else {
                            runtime.startReplaceGroup(-748284402);
                            runtime.endGroup(false);
                        }
                        // Closes the layout node first, then the outer replace group, reversing
                        // the order they were opened.
                        runtime.endGroup(true);
                        runtime.endGroup(false);
                        return unit;
                    }
                    // When nothing relevant changed, the whole item group is skipped.
                    runtime.skipToGroupEnd();
                    return unit;
                }
            default:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // In this branch sixth is the Context, first the current time, fifth the
                    // semester source, fourth the change sink, third the navigator and second the
                    // display state.
                    Context context = (Context) sixth;
                    LocalDateTime time = (LocalDateTime) first;
                    SemesterSource snapshot = (SemesterSource) fifth;
                    ChangeSink sink = (ChangeSink) fourth;
                    Navigator navigator = (Navigator) third;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((ComposerRuntime) composer).changed(scope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerRuntime) composer).changed(index) ? 32 : 16;
                    }
                    boolean notSkipping = (dirty & 0x93) != 146;
                    int skipBit = dirty & 1;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(skipBit, notSkipping)) {
                        TimelineEntry entry = (TimelineEntry) items.get(index);
                        runtime.startReplaceGroup(35903445);
                        boolean enabled = ((DisplayState) second).enabled;
                        // Both ChangeHandlers depend on the navigator. Each remember reads its own
                        // changedInstance, which is why the navigator is checked twice.
                        boolean navigatorChanged = runtime.changedInstance(navigator);
                        Object firstHandler = runtime.rememberedValue();
                        if (navigatorChanged || firstHandler == empty) {
                            firstHandler = new ChangeHandler(navigator, 0);
                            runtime.updateRememberedValue(firstHandler);
                        }
                        BlockTransform onCourse = (BlockTransform) firstHandler;
                        Object stateHandler = runtime.rememberedValue();
                        // The state updater has no key, so it is built once and kept for as long
                        // as this slot lives.
                        if (stateHandler == empty) {
                            stateHandler = new StateUpdater(6, state);
                            runtime.updateRememberedValue(stateHandler);
                        }
                        BlockTransform onEvent = (BlockTransform) stateHandler;
                        boolean navigatorChangedAgain = runtime.changedInstance(navigator);
                        Object secondHandler = runtime.rememberedValue();
                        if (navigatorChangedAgain || secondHandler == empty) {
                            secondHandler = new ChangeHandler(navigator, 1);
                            runtime.updateRememberedValue(secondHandler);
                        }
                        BlockTransform onTask = (BlockTransform) secondHandler;
                        // changed(snapshot) compares by equals, while the other three use instance
                        // identity. A new DayTaskCheckAction is built when any of the four
                        // differs.
                        boolean launchChanged = runtime.changedInstance(sink) | runtime.changed(snapshot) | runtime.changedInstance(time) | runtime.changedInstance(context);
                        Object launcher = runtime.rememberedValue();
                        if (launchChanged || launcher == empty) {
                            launcher = new DayTaskCheckAction(sink, snapshot, time, context, 0);
                            runtime.updateRememberedValue(launcher);
                        }
                        ContentLambda2 onDone = (ContentLambda2) launcher;
                        // Three separate spring specs are obtained from the composer, one each for
                        // fade-in, placement and fade-out.
                        TransitionSpec fadeIn = AnimationSpecs.spring(runtime);
                        TransitionSpec placement = AnimationSpecs.spring(runtime);
                        TransitionSpec fadeOut = AnimationSpecs.spring(runtime);
                        // The entry, time, enabled flag and four remembered handlers go to
                        // EventItem together with the animated item modifier.
                        ScheduleComposables.EventItem(entry, time, enabled, onCourse, onEvent, onTask, onDone, ItemScope.animateItem(EmptyModifier.INSTANCE, fadeIn, placement, fadeOut), runtime, 24576, 128);
                        runtime.endGroup(false);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
