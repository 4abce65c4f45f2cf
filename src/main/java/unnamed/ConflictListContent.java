/*
 * Draws the conflict section in two passes. The outer pass (any mode but 0) emits a titled section
 * whose body is a new copy of this class in mode 0, and that inner pass emits one row per clash.
 * Each row is a rounded, full-width, clickable layout node. It shows the clash title with its
 * start time, the start date and a trailing icon, and runs a remembered ConflictRowLambda when
 * pressed. Every field passes unchanged from the outer copy to the inner one and then into each
 * row's lambda, so all rows get the same dialog, edit and reminder state objects.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.content.res.Resources;

import app.synotec.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import kotlin.Unit;

// Composable content of the conflict section: mode 1 draws the titled section,
// mode 0 draws one clickable row per clash inside it.
public final class ConflictListContent implements Function3
{
    /**
     * 0 emits the rows; every other value draws the enclosing section.
     */
    public final int mode;
    /**
     * A list of ClashItem, walked in order. An empty list emits no rows inside the section.
     */
    public final List clashes;
    public final ItemState item;
    public final boolean enabled;
    public final EditorState editor;
    public final String titleText;
    public final CourseItem course;
    public final String noteText;
    public final TaskStore store;
    public final ReminderTime time;
    public final String dateText;
    public final String timeText;
    public final String extraText;
    public final Context context;
    public final Resources resources;
    public final LocalDate date;
    public final ResultSink sink;
    /**
     * This and the edit and reminder states below reach every row's lambda as the same objects, so
     * all rows share one set of dialog and edit state.
     */
    public final MutableState dialogOpen;
    public final MutableState editTarget;
    public final MutableState editTitle;
    public final MutableState editDate;
    public final MutableState editTime;
    public final MutableState editAllDay;
    public final MutableIntState editInterval;
    public final MutableState timeState;
    public final MutableState offsetState;
    public final MutableState toggleState;
    public final MutableState frequencyState;
    public final MutableIntState intervalSetting;
    public final MutableState daysState;
    public final MutableState untilState;
    public final MutableState yearDaysState;
    public final MutableState resetState;

    /**
     * Stores every argument as given, with mode last. The outer pass builds the inner copy from
     * its own fields with mode 0.
     */
    public ConflictListContent(final List clashes, final ItemState item, final boolean enabled, final EditorState editor, final String titleText, final CourseItem course, final String noteText, final TaskStore store, final ReminderTime time, final String dateText,
            final String timeText, final String extraText, final Context context, final Resources resources, final LocalDate date, final ResultSink sink, final MutableState dialogOpen, final MutableState editTarget, final MutableState editTitle,
            final MutableState editDate, final MutableState editTime, final MutableState editAllDay, final MutableIntState editInterval, final MutableState timeState, final MutableState offsetState, final MutableState toggleState, final MutableState frequencyState, final MutableIntState intervalSetting, final MutableState daysState, final MutableState untilState,
            final MutableState yearDaysState, final MutableState resetState, final int mode) {
        this.mode = mode;
        this.clashes = clashes;
        this.item = item;
        this.enabled = enabled;
        this.editor = editor;
        this.titleText = titleText;
        this.course = course;
        this.noteText = noteText;
        this.store = store;
        this.time = time;
        this.dateText = dateText;
        this.timeText = timeText;
        this.extraText = extraText;
        this.context = context;
        this.resources = resources;
        this.date = date;
        this.sink = sink;
        this.dialogOpen = dialogOpen;
        this.editTarget = editTarget;
        this.editTitle = editTitle;
        this.editDate = editDate;
        this.editTime = editTime;
        this.editAllDay = editAllDay;
        this.editInterval = editInterval;
        this.timeState = timeState;
        this.offsetState = offsetState;
        this.toggleState = toggleState;
        this.frequencyState = frequencyState;
        this.intervalSetting = intervalSetting;
        this.daysState = daysState;
        this.untilState = untilState;
        this.yearDaysState = yearDaysState;
        this.resetState = resetState;
    }

    /**
     * The receiver, composer and flags arrive untyped and are cast per branch. flags is an Integer
     * whose bits decide whether the body may be skipped.
     */
    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object flags) {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        boolean dirtyChanged = false;
        switch (mode) {
            case 0: {
                final ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                final Composer composer = (Composer) composerArg;
                final int intValue = (Integer) flags;
                // dirtyChanged is always false here, so this is true unless flags & 0x11 equals
                // exactly 16. Flags 16 gives false; flags 17 or 0 give true. force is bit 0 on its
                // own.
                final boolean parametersChanged = (intValue & 0x11) != 16 ? true : dirtyChanged;
                final int force = intValue & 1;
                final GroupComposer group = (GroupComposer) composer;
                // When shouldRun returns false, skipToGroupEnd keeps the rows from the previous
                // pass instead of emitting them again.
                if (group.shouldRun(force, parametersChanged)) {
                    // Each iteration reads one remembered slot in turn, so a lambda is tied to its
                    // row's position. The clash comparison rebuilds it when a different clash
                    // lands in that position.
                    for (final ClashItem clash : (List<ClashItem>) this.clashes) {
                        // Each row fills the width and is clipped to rounded corners of 8 before
                        // the click handling and padding are added.
                        final Modifier clipped = DrawModifiers.clip(Sizes.FILL_MAX_WIDTH, CornerShapes.rounded(8.0F));
                        final ItemState item = this.item;
                        final boolean enabled = this.enabled;
                        final EditorState editor = this.editor;
                        final String titleText = this.titleText;
                        final CourseItem course = this.course;
                        final String noteText = this.noteText;
                        final TaskStore store = this.store;
                        final ReminderTime time = this.time;
                        final String dateText = this.dateText;
                        final String timeText = this.timeText;
                        final String extraText = this.extraText;
                        final Context context = this.context;
                        final Resources resources = this.resources;
                        final LocalDate date = this.date;
                        final ResultSink sink = this.sink;
                        // Non-short-circuit: every input is compared so the remembered lambda stays current.
                        final boolean changed = group.changed(item) | group.changedFlag(enabled) | group.changedInstance(editor) | group.changed(clash)
                                | group.changed(titleText) | group.changed(course) | group.changed(noteText) | group.changed(store)
                                | group.changedInstance(time) | group.changed(dateText) | group.changed(timeText) | group.changed(extraText)
                                | group.changedInstance(context) | group.changedInstance(resources) | group.changedInstance(date) | group.changedInstance(sink);
                        Object lambda = group.rememberedValue();
                        // The lambda is rebuilt when any compared input changed or nothing has
                        // been remembered yet (the Empty sentinel). The MutableState and MutableIntState
                        // arguments are not compared, so replacing only one of them keeps the old
                        // lambda.
                        if (changed || lambda == ComposerCompanion.EMPTY) {
                            lambda = new ConflictRowLambda(item, enabled, editor, clash, titleText, this.dialogOpen, course, noteText, store, time, dateText, timeText, extraText, context, resources, date, sink,
                                    this.editTarget, this.editTitle, this.editDate, this.editTime, this.editAllDay, this.editInterval, this.timeState, this.offsetState, this.toggleState, this.frequencyState, this.intervalSetting,
                                    this.daysState, this.untilState, this.yearDaysState, this.resetState);
                            group.updateRememberedValue(lambda);
                        }
                        // Pressing scales the row to 0.98 and runs the remembered lambda. The
                        // padding is applied after the clickable, so it wraps the clickable area.
                        final Modifier rowModifier = ListUtils.padding(ClickModifiers.pressScaleClickable(clipped, false, 0.98F, null, null, null, (Action) lambda, group, 384, 29), 0.0F, 6.0F,
                                1);
                        final VerticalAlignment alignment = LayoutConstants.CENTER_VERTICALLY;
                        // Children are placed from the start and centred vertically.
                        final MeasurePolicy policy = RowLayout.measurePolicy(Arrangements.START, alignment, group, 48);
                        final int hashCode = Long.hashCode(group.compoundKeyHash);
                        final LocalsMap locals = group.currentLocals();
                        final Modifier materialized = TaskActions.materializeModifier(group, rowModifier);
                        // startNode pairs with endNode(true) at the end of the iteration. The node
                        // is created while inserting and reused on later passes; its measure
                        // policy, locals, key hash and modifier are set before the title, date and
                        // icon are emitted.
                        group.startNode();
                        if (group.inserting) {
                            group.createNode(NodeConstructors.LAYOUT_NODE);
                        }
                        else {
                            group.useNode();
                        }
                        StateFactory.set(group, LayoutConstants.SET_MEASURE_POLICY, policy);
                        StateFactory.set(group, LayoutConstants.SET_LOCALS, locals);
                        StateFactory.set(group, LayoutConstants.SET_KEY_HASH, hashCode);
                        StateFactory.syncKeyHash(group);
                        StateFactory.set(group, LayoutConstants.SET_MODIFIER, materialized);
                        final boolean isCourse = clash.isCourse;
                        final LocalDateTime start = clash.start;
                        // Course clashes and task clashes use different row strings. Both are
                        // formatted with the clash title and its start time.
                        final String rowText = StateFactory.formattedStringResource(isCourse ? R.string.clash_row_course : R.string.clash_row_task,
                                new Object[]{clash.title, DateFormatter.formatTime(start)}, group);
                        // Weight 1 with fill gives the title text the space left over by the date
                        // label and the icon.
                        final WeightModifier weight = new WeightModifier(1.0F, true);
                        final CompositionLocalKey themeKey = ThemeColors.local;
                        TextLabels.text(rowText, weight, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle.copy(((ThemeColors) group.consume(themeKey)).typography.bodyStyle, 0L, 0L, null, null, 0L, null, 0L, null, 16777151), group, 0,
                                0, 131068);
                        // The date label is derived from the same start value, so the time appears
                        // in the title text and the date appears beside it in the secondary
                        // colour.
                        final LocalDate startDate = start.toLocalDate();
                        final String dateLabel = DateFormatter.formatDate(context, startDate);
                        final TextStyle dateStyle = TextStyle.copy(((ThemeColors) group.consume(themeKey)).typography.labelStyle, 0L, 0L, null, null, 0L, null, 0L, null, 16777151);
                        TextLabels.text(dateLabel, null, ((ThemeColors) group.consume(themeKey)).colors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, dateStyle, group,
                                0, 0, 131066);
                        // The trailing icon is 16 wide and high and uses the same secondary colour
                        // as the date label.
                        final ImageVector icon = Icons.trailing();
                        final long tint = ((ThemeColors) group.consume(themeKey)).colors.secondaryText;
                        Icons.icon(icon, null, Sizes.size(EmptyModifier.INSTANCE, 16.0F), tint, group, 432, 0);
                        // Closes the row node opened by startNode above, so the next clash starts
                        // a sibling row.
                        group.endNode(true);
                    }
                }
                else {
                    group.skipToGroupEnd();
                }
                return instance;
            }
            // Every mode other than 0 draws the section that hosts the rows.
            default: {
                final ColumnScopeInstance host = (ColumnScopeInstance) receiver;
                final Composer composer = (Composer) composerArg;
                final int intValue = (Integer) flags;
                // Uses the same skip rule as the row branch: only flags & 0x11 equal to 16 may
                // skip.
                final boolean parametersChanged = (intValue & 0x11) != 16 ? true : dirtyChanged;
                final int force = intValue & 1;
                final GroupComposer group = (GroupComposer) composer;
                if (group.shouldRun(force, parametersChanged)) {
                    // Titles the section with conflict_title and pads it with paddingEdges. Its
                    // body is a new mode-0 instance with identical fields, created on each run of
                    // this branch and wrapped under a fixed key.
                    SheetWidgets.section(StateFactory.stringResource(R.string.conflict_title, group), ListUtils.paddingEdges(EmptyModifier.INSTANCE, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                            Effects.composableLambda(-1351179391,
                            new ConflictListContent(this.clashes, this.item, this.enabled, this.editor, this.titleText, this.course, this.noteText, this.store, this.time, this.dateText,
                            this.timeText, this.extraText, this.context, this.resources, this.date, this.sink, this.dialogOpen, this.editTarget, this.editTitle, this.editDate, this.editTime, this.editAllDay, this.editInterval, this.timeState,
                            this.offsetState, this.toggleState, this.frequencyState, this.intervalSetting, this.daysState, this.untilState, this.yearDaysState, this.resetState, 0), group), group, 432);
                }
                else {
                    group.skipToGroupEnd();
                }
                return instance;
            }
        }
    }
}
