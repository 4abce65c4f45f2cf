/*
 * Draws the editing form for one course time slot as a composable lambda that takes a scope, a
 * composer and a change mask. The form shows a weekday row, a period grid, room and teacher
 * fields, week presets with a week grid, a save button and an optional delete button. Every
 * control reads the SlotFormState held in formState, and each control's callback is built with
 * that same state, so edits go back through it and the next recomposition redraws from it.
 * selectedPeriodState is passed to every period cell's callback, and while it holds a value the
 * period header shows a hint instead of the period summary. Each layout node is emitted with the
 * same sequence: start a reusable node, create or reuse it, set its measure policy, local map, key
 * hash and modifier, then close it. Nodes and replace groups must be closed in the reverse order
 * they were opened.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import app.synotec.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptySet;

/**
 * Holds everything the form needs as final fields set once by the constructor, so a single
 * instance can be invoked again on each recomposition.
 */
public final class CourseSlotSheet implements Function3 {
    public final CourseColors palette;
    public final String subtitle;
    /**
     * Number of period cells in the grid, numbered from 1; each row holds six of them.
     */
    public final int slotCount;
    /**
     * Shared state whose value is the SlotFormState being edited; all reads below go through
     * getValue, and every callback receives this same state.
     */
    public final MutableState formState;
    /**
     * Number of week cells, numbered from 1; it also bounds the all, odd and even presets.
     */
    public final int weekCount;
    public final Function1 onConfirm;
    public final Action onDismiss;
    /**
     * May be null; in that case no delete button is drawn and only an empty replace group is
     * emitted in its place.
     */
    public final Action onDelete;
    /**
     * Used only to build the short weekday names shown in the day chips.
     */
    public final Context ctx;
    /**
     * Read as a State: a non-null value switches the period header to the range hint, and the
     * state is handed to each period cell's callback.
     */
    public final MutableState selectedPeriodState;

    public CourseSlotSheet(CourseColors palette, String subtitle, int slotCount, MutableState formState, int weekCount,
            Function1 onConfirm, Action onDismiss, Action onDelete, Context ctx, MutableState selectedPeriodState) {
        this.palette = palette;
        this.subtitle = subtitle;
        this.slotCount = slotCount;
        this.formState = formState;
        this.weekCount = weekCount;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onDelete = onDelete;
        this.ctx = ctx;
        this.selectedPeriodState = selectedPeriodState;
    }

    /**
     * The result is always Unit, so the work lies entirely in the nodes and groups emitted on the
     * composer. The scope argument is not read.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The node setters and alignments are read once into locals and reused by every node
        // emitted below.
        Shape rectangle = DrawModifiers.RECTANGLE;
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
        NodeSetter setLocalMap = LayoutConstants.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        Composer composerIn = (Composer) composerArg;
        int changed = (Integer) changedArg;
        VerticalAlignment alignCenterVertically = LayoutConstants.centerVertically;
        Alignment alignCenter = LayoutConstants.center;
        VerticalAlignment alignTop = LayoutConstants.top;
        HorizontalAlignment alignStart = LayoutConstants.start;
        ActiveComposer composer = (ActiveComposer) composerIn;
        // The second argument is false only when the mask has bit 0x10 set and bit 0x01 clear. For
        // example, changed 16 gives 16 & 0x11 = 16, which is false, while changed 17 gives 17,
        // which is true. When shouldExecute returns false, the whole body is skipped via
        // skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The outer column fills the width and scrolls vertically with a remembered scroll
            // state, so tall content such as many week rows can still be reached. Inset padding
            // and 16-unit paddings are applied around it.
            Modifier contentModifier = LayoutUtils.padding(LayoutUtils.paddingSymmetric(SheetWidgets.insetsPadding(
                    ScrollSupport.verticalScroll(SizeModifiers.FILL_MAX_WIDTH, ScrollSupport.rememberScrollState(composer), true)),
                    16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, alignStart, composer, 0);
            // The key hash, local map and materialized modifier are taken before the node starts,
            // and they are written into the node right after it.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, contentModifier);
            // Opens the outer column node that closes at the very end of the body. On first
            // composition, inserting is true and a new node is created; on later passes the
            // existing node is reused.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.set(composer, setMeasurePolicy, columnPolicy);
            Composables.set(composer, setLocalMap, localMap);
            ComposeHelpers.applyCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer);
            Composables.set(composer, setModifier, materialized);

            // The title uses the theme typography read from the ThemeColors composition local, and
            // its colour comes from the palette.
            String title = Composables.stringResource(R.string.course_slot_sheet_title, composer);
            CompositionLocal themeLocal = ThemeColors.local;
            TextStyle titleStyle = ((ThemeColors) composer.consume(themeLocal)).typography.titleStyle;
            CourseColors palette = this.palette;
            long textPrimary = palette.textPrimary;
            long onAccent = palette.onAccent;
            long accent = palette.accent;
            long textSecondary = palette.textSecondary;
            // surfaceVariant serves as the fill for every chip or cell that is not selected, in
            // the day row, the period grid and the week grid.
            long chipBackground = palette.surfaceVariant;
            TextLabels.text(title, null, textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 0, 0, 131066);

            String weekdayLabel = Composables.stringResource(R.string.weekday_label, composer);
            TextStyle weekdayLabelStyle = ((ThemeColors) composer.consume(themeLocal)).typography.bodyStyle;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier weekdayLabelModifier = LayoutUtils.padding(modifier, 2.0F, 12.0F, 0.0F, 6.0F, 4);
            TextLabels.text(weekdayLabel, weekdayLabelModifier, textSecondary, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, weekdayLabelStyle, composer, 48, 0, 131064);

            // Weekday picker: one chip per day of the week
            RowMeasurePolicy weekdayRowPolicy = RowLayout.rowMeasurePolicy(
                    new SpacedArrangement(6.0F, true, new SpacingAlignment(0)), alignTop, composer, 6);
            // The weekday row spaces its chips 6 units apart and is emitted with the same node
            // sequence as the outer column.
            int weekdayRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap weekdayRowLocalMap = composer.currentLocalMap();
            Modifier weekdayRowModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.set(composer, setMeasurePolicy, weekdayRowPolicy);
            Composables.set(composer, setLocalMap, weekdayRowLocalMap);
            ComposeHelpers.applyCompositeKeyHash(weekdayRowKeyHash, composer, setCompositeKeyHash, composer);
            Composables.set(composer, setModifier, weekdayRowModifier);
            // This replace group wraps the seven day chips and must close before the row node
            // does.
            composer.startReplaceGroup(-862548908);
            MutableState form = this.formState;
            EmptyMarker empty = Composition.EMPTY;
            // Days run from 1 to 7 inclusive, so the form's weekday is expected in that range; any
            // other value leaves every chip unselected.
            for (int day = 1; day < 8; day++) {
                boolean selected = ((SlotFormState) form.getValue()).weekday == day;
                // An equal weight of 1 makes the seven chips share the row width evenly. Each chip
                // is at least 44 tall and is clipped to a fully rounded shape.
                Weight weight = new Weight(1.0F, true);
                Modifier dayBackground = Surfaces.background(
                        DrawModifiers.clip(SizeModifiers.heightIn(weight, 44.0F, 0.0F, 2), CornerShapes.FULL),
                        selected ? accent : chipBackground, rectangle);
                Interaction interaction = new Interaction(3);
                Boolean selectedBoxed = selected;
                // The callback is rebuilt only when the form state or the day changes. The
                // non-short-circuit | makes both changed calls run on every pass, so the composer
                // always records both keys in the same order.
                boolean dayInvalid = composer.changed(form) | composer.changed(day);
                Object onDayClick = composer.rememberedValue();
                if (dayInvalid || onDayClick == empty) {
                    // Each chip's callback is bound to its own day number and to the shared form
                    // state.
                    onDayClick = new SlotCallback(day, form, 0);
                    composer.updateRememberedValue(onDayClick);
                }
                Modifier dayModifier = ClickModifiers.pressScaleClickable(dayBackground, false, 0.96F, interaction,
                        selectedBoxed, null, (Action) onDayClick, composer, 384, 17);
                BoxMeasurePolicy dayBoxPolicy = BoxLayout.boxMeasurePolicy(alignCenter, false);
                int dayKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap dayLocalMap = composer.currentLocalMap();
                Modifier dayMaterialized = ModifierMaterializer.materialize(composer, dayModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Composables.set(composer, setMeasurePolicy, dayBoxPolicy);
                Composables.set(composer, setLocalMap, dayLocalMap);
                ComposeHelpers.applyCompositeKeyHash(dayKeyHash, composer, setCompositeKeyHash, composer);
                Composables.set(composer, setModifier, dayMaterialized);
                // The label comes from the context and the day number, not from a string resource.
                String dayName = DateFormatter.weekdayLabel(this.ctx, day);
                TextStyle dayStyle = ((ThemeColors) composer.consume(ThemeColors.local)).typography.labelStyle;
                // A selected chip gets onAccent text in semi-bold on the accent fill; the others
                // get secondary text in normal weight.
                TextLabels.text(dayName, null, selected ? onAccent : textSecondary, 0L,
                        selected ? TextWeight.SEMI_BOLD : TextWeight.NORMAL, 0L, null, null, 0L, 0, false, 0, 0, dayStyle,
                        composer, 0, 0, 131002);
                // Closes this day's box node; after the loop, the replace group and then the
                // weekday row node are closed.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);

            String periodText;
            // A one-period slot such as 3 to 3 uses period_n with 3. A range such as 2 to 4 uses
            // periods_range with 2 and 4. Each branch sits in its own replace group.
            if (((SlotFormState) form.getValue()).startPeriod == ((SlotFormState) form.getValue()).endPeriod) {
                composer.startReplaceGroup(-1737846988);
                periodText = Composables.formattedStringResource(R.string.period_n,
                        new Object[]{((SlotFormState) form.getValue()).startPeriod}, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1737749090);
                periodText = Composables.formattedStringResource(R.string.periods_range,
                        new Object[]{((SlotFormState) form.getValue()).startPeriod,
                                ((SlotFormState) form.getValue()).endPeriod}, composer);
                composer.end(false);
            }
            String subtitle = this.subtitle;
            // An empty subtitle becomes null, and listOfNotNull drops it, leaving only the period
            // text. A non-empty subtitle is appended after a middle dot with spaces around it.
            String summary = CollectionUtils.joinToString(
                    ArrayUtils.listOfNotNull(new String[]{periodText, subtitle.length() <= 0 ? null : subtitle}),
                    " \u00b7 ", null, null, null, 62);

            // The header row uses space-between. The label takes weight 1, so the value text is
            // pushed to the right end.
            Modifier periodHeaderModifier = LayoutUtils.padding(modifier, 0.0F, 14.0F, 0.0F, 6.0F, 5);
            HorizontalArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
            RowMeasurePolicy periodHeaderPolicy = RowLayout.rowMeasurePolicy(spaceBetween, alignCenterVertically, composer, 48);
            int periodHeaderKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap periodHeaderLocalMap = composer.currentLocalMap();
            Modifier periodHeaderMaterialized = ModifierMaterializer.materialize(composer, periodHeaderModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.set(composer, setMeasurePolicy, periodHeaderPolicy);
            Composables.set(composer, setLocalMap, periodHeaderLocalMap);
            ComposeHelpers.applyCompositeKeyHash(periodHeaderKeyHash, composer, setCompositeKeyHash, composer);
            Composables.set(composer, setModifier, periodHeaderMaterialized);
            String periodsLabel = Composables.stringResource(R.string.field_periods, composer);
            TextStyle periodsLabelStyle = ((ThemeColors) composer.consume(themeLocal)).typography.bodyStyle;
            TextLabels.text(periodsLabel, LayoutUtils.padding(new Weight(1.0F, true), 2.0F, 0.0F, 0.0F, 0.0F, 14),
                    textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, periodsLabelStyle, composer, 0, 0, 131064);
            State selectedPeriod = this.selectedPeriodState;
            String periodValue;
            // While a range start is picked, show the hint instead of the summary
            if (selectedPeriod.getValue() != null) {
                periodValue = ComposeHelpers.groupedString(composer, -832464930, R.string.course_period_range_hint, composer,
                        false);
            } else {
                // An empty group is opened and closed so this branch keeps a group in the same
                // place as the hint branch.
                composer.startReplaceGroup(-832463206);
                composer.end(false);
                periodValue = summary;
            }
            TextStyle periodValueStyle = TextStyle.copyDefault(((ThemeColors) composer.consume(themeLocal)).typography.bodyStyle,
                    0L, 0L, null, null, 0L, null, 0L, null, 16777151);
            // The value text is drawn in the accent colour with medium weight, with a small
            // padding on its end side.
            TextLabels.text(periodValue, LayoutUtils.padding(modifier, 0.0F, 0.0F, 2.0F, 0.0F, 11), accent, 0L,
                    TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, periodValueStyle, composer, 1572912, 0, 131000);
            // Closes the period header row.
            composer.end(true);

            // Period grid: six periods per row
            int slotCount = this.slotCount;
            // Row count is the ceiling of slotCount divided by 6. For slotCount 14 it is (14 + 5)
            // / 6 = 3 rows: periods 1–6, 7–12, and 13–14 followed by four spacers. For slotCount 0
            // no rows are emitted.
            int slotRows = (slotCount + 5) / 6;
            ColumnMeasurePolicy slotGridPolicy = ColumnLayout.columnMeasurePolicy(
                    new SpacedArrangement(6.0F, true, new SpacingAlignment(0)), alignStart, composer, 6);
            int slotGridKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap slotGridLocalMap = composer.currentLocalMap();
            Modifier slotGridModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.set(composer, setMeasurePolicy, slotGridPolicy);
            Composables.set(composer, setLocalMap, slotGridLocalMap);
            ComposeHelpers.applyCompositeKeyHash(slotGridKeyHash, composer, setCompositeKeyHash, composer);
            Composables.set(composer, setModifier, slotGridModifier);
            composer.startReplaceGroup(-1928005457);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Each grid row is its own row node with 6-unit spacing, inside a column that also
            // spaces rows by 6.
            for (int row = 0; row < slotRows; row++) {
                RowMeasurePolicy slotRowPolicy = RowLayout.rowMeasurePolicy(
                        new SpacedArrangement(6.0F, true, new SpacingAlignment(0)), alignTop, composer, 6);
                int slotRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap slotRowLocalMap = composer.currentLocalMap();
                Modifier slotRowModifier = ModifierMaterializer.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Composables.set(composer, setMeasurePolicy, slotRowPolicy);
                Composables.set(composer, setLocalMap, slotRowLocalMap);
                ComposeHelpers.applyCompositeKeyHash(slotRowKeyHash, composer, setCompositeKeyHash, composer);
                Composables.set(composer, setModifier, slotRowModifier);
                composer.startReplaceGroup(854282060);
                for (int column = 0; column < 6; column++) {
                    // Periods are numbered from 1 across the rows. In row 1, column 2, period =
                    // 1*6 + 2 + 1 = 9.
                    int period = row * 6 + column + 1;
                    if (period <= slotCount) {
                        composer.startReplaceGroup(713052554);
                        int startPeriod = ((SlotFormState) form.getValue()).startPeriod;
                        // The range is inclusive at both ends. With start 2 and end 4, periods 2,
                        // 3 and 4 are highlighted. If start is greater than end, no cell is
                        // highlighted.
                        boolean inRange = period <= ((SlotFormState) form.getValue()).endPeriod && startPeriod <= period;
                        // Each cell takes weight 1 in its row, is at least 44 tall and is clipped
                        // to a 10-unit rounded shape.
                        Modifier cellModifier = DrawModifiers.clip(
                                SizeModifiers.heightIn(rowScope.weight(modifier, 1.0F, true), 44.0F, 0.0F, 2),
                                CornerShapes.rounded(10.0F));
                        Modifier cellBackground = Surfaces.background(cellModifier, inRange ? accent : chipBackground, rectangle);
                        Interaction interaction = new Interaction(0);
                        Boolean inRangeBoxed = inRange;
                        // The cell callback is rebuilt when the selected period state, the period
                        // number or the form state changes, and each changed call runs every time.
                        boolean periodInvalid = composer.changed(selectedPeriod) | composer.changed(period)
                                | composer.changed(form);
                        Object onPeriodClick = composer.rememberedValue();
                        if (periodInvalid || onPeriodClick == empty) {
                            // Each cell's callback receives the shared selected period state, its
                            // own period number and the form state.
                            onPeriodClick = new PeriodCallback(selectedPeriod, period, form, 0);
                            composer.updateRememberedValue(onPeriodClick);
                        }
                        Modifier cellClickable = ClickModifiers.pressScaleClickable(cellBackground, false, 0.96F, interaction,
                                inRangeBoxed, null, (Action) onPeriodClick, composer, 384, 17);
                        BoxMeasurePolicy cellPolicy = BoxLayout.boxMeasurePolicy(alignCenter, false);
                        int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap cellLocalMap = composer.currentLocalMap();
                        Modifier cellMaterialized = ModifierMaterializer.materialize(composer, cellClickable);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composables.set(composer, setMeasurePolicy, cellPolicy);
                        Composables.set(composer, setLocalMap, cellLocalMap);
                        ComposeHelpers.applyCompositeKeyHash(cellKeyHash, composer, setCompositeKeyHash, composer);
                        Composables.set(composer, setModifier, cellMaterialized);
                        String periodLabel = String.valueOf(period);
                        TextStyle periodStyle = TextStyle.copyDefault(
                                ((ThemeColors) composer.consume(ThemeColors.local)).typography.labelStyle, 0L, 0L, null,
                                null, 0L, null, 0L, null, 16777151);
                        // Highlighted cells use onAccent text in semi-bold; the others use
                        // secondary text in normal weight.
                        long periodColor = inRange ? onAccent : textSecondary;
                        TextWeight periodWeight = inRange ? TextWeight.SEMI_BOLD : TextWeight.NORMAL;
                        TextLabels.text(periodLabel, null, periodColor, 0L, periodWeight, 0L, null, null, 0L, 0, false,
                                0, 0, periodStyle, composer, 0, 0, 131002);
                        // Closes the cell's box node first, then the replace group opened for this
                        // cell.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // A cell past slotCount becomes a weighted spacer, so the last row's cells
                        // keep the same width as those in full rows.
                        composer.startReplaceGroup(714854553);
                        Spacers.spacer(composer, rowScope.weight(modifier, 1.0F, true));
                        composer.end(false);
                    }
                }
                // Closes the row's replace group and then its row node; after the loop, the grid's
                // group and column node are closed in the same order.
                composer.end(false);
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);

            // A spacer of height 10 separates the grid from the room field.
            Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0F));
            String roomLabel = Composables.stringResource(R.string.label_room, composer);
            // The room value is passed through as it is, while the teacher value below is guarded
            // against null.
            String room = ((SlotFormState) form.getValue()).room;
            boolean roomInvalid = composer.changed(form);
            Object onRoomChange = composer.rememberedValue();
            if (roomInvalid || onRoomChange == empty) {
                // The room, teacher and weeks handlers are all FieldCallback built on the same
                // form state, each with a different int argument. Each is rebuilt only when the
                // form state changes.
                onRoomChange = new FieldCallback(form, 13);
                composer.updateRememberedValue(onRoomChange);
            }
            SheetWidgets.labeledField(roomLabel, room, (Function1) onRoomChange, null, false, 0, false, false, null, false,
                    null, composer, 0, 0, 2040);

            Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0F));
            String teacherLabel = Composables.stringResource(R.string.label_teacher, composer);
            String teacherValue = ((SlotFormState) form.getValue()).teacher;
            // A null teacher is shown as an empty string, so the field always gets text and falls
            // back to showing its placeholder.
            String teacher = teacherValue == null ? "" : teacherValue;
            boolean teacherInvalid = composer.changed(form);
            Object onTeacherChange = composer.rememberedValue();
            if (teacherInvalid || onTeacherChange == empty) {
                onTeacherChange = new FieldCallback(form, 14);
                composer.updateRememberedValue(onTeacherChange);
            }
            // Unlike the room field, the teacher field is also given a placeholder string.
            SheetWidgets.labeledField(teacherLabel, teacher, (Function1) onTeacherChange, null, false, 0, false, false,
                    Composables.stringResource(R.string.course_teacher_placeholder, composer), false, null, composer, 0, 0,
                    1784);

            // The week header repeats the period header layout: a weighted label on the left and a
            // value pushed to the right.
            Modifier weekHeaderModifier = LayoutUtils.padding(modifier, 0.0F, 12.0F, 0.0F, 6.0F, 5);
            RowMeasurePolicy weekHeaderPolicy = RowLayout.rowMeasurePolicy(spaceBetween, alignCenterVertically, composer, 48);
            int weekHeaderKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap weekHeaderLocalMap = composer.currentLocalMap();
            Modifier weekHeaderMaterialized = ModifierMaterializer.materialize(composer, weekHeaderModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.set(composer, setMeasurePolicy, weekHeaderPolicy);
            Composables.set(composer, setLocalMap, weekHeaderLocalMap);
            ComposeHelpers.applyCompositeKeyHash(weekHeaderKeyHash, composer, setCompositeKeyHash, composer);
            Composables.set(composer, setModifier, weekHeaderMaterialized);
            String weekLabel = Composables.stringResource(R.string.week_label, composer);
            TextStyle weekLabelStyle = ((ThemeColors) composer.consume(themeLocal)).typography.bodyStyle;
            TextLabels.text(weekLabel, LayoutUtils.padding(new Weight(1.0F, true), 2.0F, 0.0F, 0.0F, 0.0F, 14),
                    textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, weekLabelStyle, composer, 0, 0, 131064);
            // The described week set is shown only when at least one week is chosen; otherwise an
            // empty replace group keeps the group layout the same.
            if (!((SlotFormState) form.getValue()).weeks.isEmpty()) {
                composer.startReplaceGroup(213500907);
                String weeksValue = Composables.formattedStringResource(R.string.weeks_value,
                        new Object[]{WeekFormatter.describe(((SlotFormState) form.getValue()).weeks)}, composer);
                TextStyle weeksValueStyle = TextStyle.copyDefault(
                        ((ThemeColors) composer.consume(themeLocal)).typography.bodyStyle, 0L, 0L, null, null, 0L, null, 0L,
                        null, 16777151);
                TextLabels.text(weeksValue, LayoutUtils.padding(modifier, 0.0F, 0.0F, 2.0F, 0.0F, 11), accent, 0L,
                        TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, weeksValueStyle, composer, 1572912, 0, 131000);
                composer.end(false);
            } else {
                composer.startReplaceGroup(213896436);
                composer.end(false);
            }
            // Closes the week header row.
            composer.end(true);

            // Week presets: all, odd, even, none
            int weekCount = this.weekCount;
            // The all preset holds weeks 1 to weekCount. For weekCount 0 the range and the set are
            // empty.
            Set allWeeks = CollectionUtils.toSet(new IntRange(1, weekCount, 1));
            String allLabel = Composables.stringResource(R.string.weeks_all, composer);
            BundlePair allPreset = new BundlePair(allWeeks, allLabel);
            // The odd and even presets filter the same 1 to weekCount range by remainder. For
            // weekCount 5 this gives odd {1, 3, 5} and even {2, 4}.
            NumberProgression oddRange = new IntRange(1, weekCount, 1);
            ArrayList oddList = new ArrayList<>();
            Iterator oddIterator = oddRange.iterator();
            while (((ProgressionIterator) oddIterator).hasNext) {
                Object week = ((IntIterator) oddIterator).next();
                if (((Number) week).intValue() % 2 == 1) {
                    oddList.add(week);
                }
            }
            Set oddWeeks = CollectionUtils.toSet(oddList);
            String oddLabel = Composables.stringResource(R.string.weeks_odd, composer);
            BundlePair oddPreset = new BundlePair(oddWeeks, oddLabel);
            NumberProgression evenRange = new IntRange(1, weekCount, 1);
            ArrayList evenList = new ArrayList<>();
            Iterator evenIterator = evenRange.iterator();
            while (((ProgressionIterator) evenIterator).hasNext) {
                Object week = ((IntIterator) evenIterator).next();
                if (((Number) week).intValue() % 2 == 0) {
                    evenList.add(week);
                }
            }
            // The presets are ordered all, odd, even, clear. The clear preset pairs an empty set
            // with its label.
            BundlePair[] presets = new BundlePair[4];
            presets[0] = allPreset;
            presets[1] = oddPreset;
            Set evenWeeks = CollectionUtils.toSet(evenList);
            String evenLabel = Composables.stringResource(R.string.weeks_even, composer);
            presets[2] = new BundlePair(evenWeeks, evenLabel);
            String clearLabel = Composables.stringResource(R.string.course_weeks_clear, composer);
            presets[3] = new BundlePair(EmptySet.INSTANCE, clearLabel);
            List presetList = LayoutUtils.listOf(presets);
            Set selectedWeeks = ((SlotFormState) form.getValue()).weeks;
            boolean weeksInvalid = composer.changed(form);
            Object onWeeksChange = composer.rememberedValue();
            if (weeksInvalid || onWeeksChange == empty) {
                onWeeksChange = new FieldCallback(form, 15);
                composer.updateRememberedValue(onWeeksChange);
            }
            // The preset row gets the presets, the current week set and the weeks callback; the
            // current set is passed for it to compare against the presets.
            SheetWidgets.presetRow(presetList, selectedWeeks, (Function1) onWeeksChange, null, composer, 0);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));

            // Week grid: five weeks per row
            int weekRows = (weekCount + 4) / 5;
            ColumnMeasurePolicy weekGridPolicy = ColumnLayout.columnMeasurePolicy(
                    new SpacedArrangement(6.0F, true, new SpacingAlignment(0)), alignStart, composer, 6);
            int weekGridKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap weekGridLocalMap = composer.currentLocalMap();
            Modifier weekGridModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composables.set(composer, setMeasurePolicy, weekGridPolicy);
            Composables.set(composer, setLocalMap, weekGridLocalMap);
            ComposeHelpers.applyCompositeKeyHash(weekGridKeyHash, composer, setCompositeKeyHash, composer);
            Composables.set(composer, setModifier, weekGridModifier);
            composer.startReplaceGroup(1759788717);
            for (int row = 0; row < weekRows; row++) {
                RowMeasurePolicy weekRowPolicy = RowLayout.rowMeasurePolicy(
                        new SpacedArrangement(6.0F, true, new SpacingAlignment(0)), alignTop, composer, 6);
                int weekRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap weekRowLocalMap = composer.currentLocalMap();
                Modifier weekRowModifier = ModifierMaterializer.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Composables.set(composer, setMeasurePolicy, weekRowPolicy);
                Composables.set(composer, setLocalMap, weekRowLocalMap);
                ComposeHelpers.applyCompositeKeyHash(weekRowKeyHash, composer, setCompositeKeyHash, composer);
                Composables.set(composer, setModifier, weekRowModifier);
                composer.startReplaceGroup(-226616373);
                for (int column = 0; column < 5; column++) {
                    // Weeks are numbered from 1 across the rows. In row 3, column 0, week = 3*5 +
                    // 0 + 1 = 16.
                    int week = row * 5 + column + 1;
                    if (week <= weekCount) {
                        composer.startReplaceGroup(1564946226);
                        Set weeks = ((SlotFormState) form.getValue()).weeks;
                        // Membership is checked against the form's current week set; the presets
                        // and this grid read the same set.
                        boolean chosen = weeks.contains(week);
                        // Week cells have a fixed height of 40, whereas period cells and day chips
                        // use a minimum of 44.
                        Modifier weekModifier = DrawModifiers.clip(
                                SizeModifiers.height(rowScope.weight(modifier, 1.0F, true), 40.0F), CornerShapes.rounded(10.0F));
                        // Chosen weeks use the softer accent fill and onAccentSoft text rather
                        // than the strong accent used for periods and days.
                        Modifier weekBackground = Surfaces.background(weekModifier, chosen ? palette.accentSoft : chipBackground,
                                rectangle);
                        Interaction interaction = new Interaction(1);
                        Boolean chosenBoxed = chosen;
                        // The chosen flag is one of the keys, so the callback is rebuilt whenever
                        // the week's membership flips. The WeekCallback is built with the chosen
                        // flag as it was when the cell was composed.
                        boolean weekInvalid = composer.changed(form) | composer.changed(chosen) | composer.changed(week);
                        Object onWeekClick = composer.rememberedValue();
                        if (weekInvalid || onWeekClick == empty) {
                            onWeekClick = new WeekCallback(chosen, week, form);
                            composer.updateRememberedValue(onWeekClick);
                        }
                        Modifier weekClickable = ClickModifiers.pressScaleClickable(weekBackground, false, 0.96F, interaction,
                                chosenBoxed, null, (Action) onWeekClick, composer, 384, 17);
                        BoxMeasurePolicy weekBoxPolicy = BoxLayout.boxMeasurePolicy(alignCenter, false);
                        int weekKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap weekLocalMap = composer.localMap();
                        Modifier weekMaterialized = ModifierMaterializer.materialize(composer, weekClickable);
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composables.set(composer, setMeasurePolicy, weekBoxPolicy);
                        Composables.set(composer, setLocalMap, weekLocalMap);
                        ComposeHelpers.applyCompositeKeyHash(weekKeyHash, composer, setCompositeKeyHash, composer);
                        Composables.set(composer, setModifier, weekMaterialized);
                        String weekNumber = String.valueOf(week);
                        TextStyle weekStyle = TextStyle.copyDefault(
                                ((ThemeColors) composer.consume(ThemeColors.local)).typography.bodyStyle, 0L, 0L, null,
                                null, 0L, null, 0L, null, 16777151);
                        long weekColor = chosen ? palette.onAccentSoft : textSecondary;
                        TextWeight weekWeight = chosen ? TextWeight.SEMI_BOLD : TextWeight.NORMAL;
                        TextLabels.text(weekNumber, null, weekColor, 0L, weekWeight, 0L, null, null, 0L, 0, false, 0, 0,
                                weekStyle, composer, 0, 0, 131002);
                        // Closes the week's box node, then its replace group, matching the order
                        // in which they were opened.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1566257154);
                        // A week past weekCount becomes a weighted spacer, so a short last row
                        // keeps its cells the same width as full rows.
                        Spacers.spacer(composer, RowScopes.weight(rowScope, modifier, 1.0F));
                        composer.endReplaceGroup();
                    }
                }
                // Closes the row's replace group and row node; after the loop, the grid's group
                // and column node are closed the same way.
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();

            Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0F));
            // Saving needs at least one week selected
            boolean canSave = !FormStates.currentForm(form).weeks.isEmpty();
            Modifier saveModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier), 48.0F, 0.0F, 2);
            Function1 onConfirm = this.onConfirm;
            // The save callback is rebuilt when onConfirm, the form state or onDismiss changes;
            // all three changed calls run every time.
            boolean confirmInvalid = composer.changed(onConfirm) | composer.changed(form);
            Action onDismiss = this.onDismiss;
            boolean saveInvalid = confirmInvalid | composer.changed(onDismiss);
            Object onSave = composer.rememberedValue();
            if (saveInvalid || onSave == empty) {
                // The save callback is built with onConfirm, onDismiss and the form state.
                onSave = new ConfirmCallback(onConfirm, onDismiss, form, 0);
                composer.updateRememberedValue(onSave);
            }
            // The save button fills the width with a minimum height of 48, and its content comes
            // from SheetButtonContent.SAVE.
            Surfaces.button((Action) onSave, saveModifier, canSave, null, null, null, null, null, SheetButtonContent.SAVE,
                    composer, 805306416, 504);
            Action onDelete = this.onDelete;
            // A delete button is drawn only when an onDelete action was supplied; it is passed to
            // the button as its click action.
            if (onDelete != null) {
                composer.startReplaceGroup(-1729740364);
                PaddingInsets contentPadding = ButtonDefaults.CONTENT_PADDING;
                // The delete button's outlined colours come from the palette's danger colour.
                ButtonColors deleteColors = ButtonDefaults.outlinedColors(palette.danger, composer);
                Surfaces.outlinedButton(onDelete,
                        LayoutUtils.padding(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier), 48.0F, 0.0F, 2), 0.0F,
                                4.0F, 0.0F, 0.0F, 13),
                        false, null, deleteColors, null, SheetButtonContent.DELETE, composer, 805306416, 492);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1729392048);
                composer.endReplaceGroup();
            }
            // Closes the outer column node opened at the start of the body.
            composer.endNode();
        } else {
            // When shouldExecute is false, no node is emitted and the composer skips to the end of
            // the current group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
