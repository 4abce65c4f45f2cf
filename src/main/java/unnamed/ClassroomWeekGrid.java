/*
 * Lays out one classroom week as a fixed header of seven day cells over a vertically scrolling
 * body box. Inside the body, one box sized to the period rows holds the grid lines drawn behind,
 * two pointer-input handlers, the period labels, an animated overlay, the occupancy blocks and the
 * drag-selection highlight with its preview popup. GridMetrics row tops place everything
 * vertically, while labelWidth and columnWidth place everything horizontally. The selection state
 * ties the parts together: the gesture handlers write it, SelectionAnimator moves four animatables
 * toward it, SelectionFadeEffect works with lastSelection while the box fades, and PreviewOffset
 * places the popup from those same animatables.
 */
package unnamed;

import android.content.Context;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.synotec.R;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.IntIterator;

/** The week grid of the classroom screen, with the text styles it draws in. */
public final class ClassroomWeekGrid {
    /**
     * Biases of -1 and 1 mark the start and end edge of an axis, one pair horizontal and one
     * vertical.
     */
    public static final HorizontalBias negativeOne = new HorizontalBias(-1.0F);
    public static final HorizontalBias positiveOne = new HorizontalBias(1.0F);
    public static final VerticalBias negativeOneSpec = new VerticalBias(-1.0F);
    public static final VerticalBias positiveOneSpec = new VerticalBias(1.0F);
    /**
     * The fixed styles below are assigned in the static block at the end, each a size with an
     * optional weight.
     */
    public static final TextStyleSpec bodyStyle;
    public static final TextStyleSpec headlineTextStyle;
    public static final TextStyleSpec captionStyle;
    public static final TextStyleSpec subtitleStyle;
    public static final TextStyleSpec boldStyle;
    public static final TextStyleSpec valueTextStyle;
    public static final TextStyleSpec captionTextStyle;
    public static final TextStyleSpec footnoteStyle;
    public static final TextStyleSpec mutedTextStyle;
    public static final TextStyleSpec titleStyle;
    public static final TextStyleSpec labelStyle;
    public static final TextStyleSpec hintStyle;
    public static final TextStyleSpec badgeStyle;

    /**
     * Draws one week as a grid with seven day columns. It has a header row of day names and dates,
     * and a vertically scrolling body. The body holds the period labels, the occupancy blocks, an
     * optional overlay and a drag-selected range highlight with a preview popup. Day numbers in
     * occupanciesByDay and in selections are 1-based, with 1 meaning weekStart.
     */
    public static final void WeekGrid(List periods, LocalDate weekStart, LocalDate highlightedDate, Map occupanciesByDay,
            List overlayEntries, boolean overlayVisible, float gridWidth, ScrollDelegate scrollState, Modifier modifier,
            Function1 onOccupancyClick, Function3 onRangeSelected, Composer composer, int changed) {
        // The four node setters and the start alignment are fetched once and reused by every
        // layout node opened below.
        NodeSetter setModifier = UiConstants.SET_MODIFIER;
        NodeSetter setCompositeKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = UiConstants.SET_RESOLVED_LOCALS;
        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        HorizontalAlignment start = UiConstants.START;
        // The restart group opened here is closed by endRestartGroup at the very end, and every
        // path in between must open and close the same groups and nodes.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-587197857);
        // Change flags of the parameters, two bits per parameter
        int dirty = changed | (composerImpl.changed(periods) ? 4 : 2) | (composerImpl.changedInstance(weekStart) ? 32 : 16)
                | (composerImpl.changedInstance(highlightedDate) ? 256 : 128)
                | (composerImpl.changed(occupanciesByDay) ? 2048 : 1024)
                | (composerImpl.changed(overlayEntries) ? 16384 : 8192)
                | (composerImpl.changed(overlayVisible) ? 131072 : 65536)
                | (composerImpl.changed(gridWidth) ? 1048576 : 524288)
                | (composerImpl.changed(scrollState) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onOccupancyClick) ? 536870912 : 268435456);
        // onRangeSelected's flag starts a second word, 4 when changed and 2 when not, and is
        // checked alongside dirty in the test below.
        int dirty1 = composerImpl.changedInstance(onRangeSelected) ? 4 : 2;
        // The body is skipped, and the previous output kept through skipToGroupEnd, only when
        // every parameter, onRangeSelected included, is reported unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // A new context recomputes dayNames below and a new density rebuilds the selection
            // animator; haptics are handed to the second gesture handler.
            Context context = (Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT);
            HapticFeedback haptics = (HapticFeedback) composerImpl.consume(CompositionLocals.LOCAL_HAPTIC_FEEDBACK);
            Density density = (Density) composerImpl.consume(CompositionLocals.LOCAL_DENSITY);
            // The font scale is clamped to 1.0..1.35 so large system fonts cannot stretch the grid
            // without bound. At a scale of 1.2, rowHeight is 64.8 dp and labelWidth is 43.2 dp.
            float fontScale = Ranges.coerceIn(density.getFontScale(), 1.0F, 1.35F);
            float rowHeight = 54.0F * fontScale;
            float labelWidth = 36.0F * fontScale;
            // periodCount drives the row cache, the grid height, the painter, the gesture keys and
            // the clamping of blocks; the change flag taken here serves only the row cache.
            int periodCount = periods.size();
            boolean periodCountChanged = composerImpl.changed(periodCount);
            // The seven days share the width that remains after the period-label column. With
            // gridWidth 400 and labelWidth 36, each column is 52 dp.
            float columnWidth = (gridWidth - labelWidth) / 7.0F;
            // rememberedValue and updateRememberedValue work on slots in call order, so the
            // sequence of remember blocks must stay the same on every pass; EMPTY marks a slot
            // never written, which is why each block also builds its value on EMPTY.
            Object rowsValue = composerImpl.rememberedValue();
            EmptySlot empty = ComposerCompanion.EMPTY;
            // Row metrics depend only on the period count, so they are rebuilt only when that
            // count changes.
            if (periodCountChanged || rowsValue == empty) {
                rowsValue = GridMetrics.createRows(periodCount);
                composerImpl.updateRememberedValue(rowsValue);
            }
            // rows is shared by the painter and both gesture handlers, and each of them is rebuilt
            // when the list instance changes.
            List rows = (List) rowsValue;
            // The grid height is the top of the last period's row plus one row height, so the last
            // row is fully inside the scrollable area.
            float gridHeight = GridMetrics.rowTop(rowHeight, periodCount, periodCount) + rowHeight;
            CompositionLocal themeLocal = ThemeColors.local;
            // The theme local is read twice, once for the color set and once for the typography,
            // and both come from the same ThemeColors.
            CourseColors colors = ((ThemeColors) composerImpl.consume(themeLocal)).colors;
            // lineColor is one of the grid-line painter's cache keys, so a theme change rebuilds
            // the painter.
            long lineColor = colors.outlineVariant;
            // primary colors the selection highlight, its border and the popup; primaryContainer
            // and onPrimaryContainer color the highlighted header cell.
            long primary = colors.primary;
            long primaryContainer = colors.primaryContainer;
            long onPrimaryContainer = colors.onPrimaryContainer;
            // onSurface colors the period numbers, while onSurfaceVariant colors the period times,
            // the plain header text and is passed to the overlay.
            long onSurface = colors.onSurface;
            long onSurfaceVariant = colors.onSurfaceVariant;
            ThemeColors.TextStyles typography = ((ThemeColors) composerImpl.consume(themeLocal)).typography;
            // labelMedium sets the day names and the period number size; labelSmall is the base of
            // three derived styles and of the preview text.
            TextStyle labelMedium = typography.labelMedium;
            TextStyle bodySmall = typography.bodySmall;
            TextStyle labelSmall = typography.labelSmall;
            boolean bodySmallChanged = composerImpl.changed(bodySmall);
            Object dateStyleValue = composerImpl.rememberedValue();
            if (bodySmallChanged || dateStyleValue == empty) {
                // The date line under each day name is a 10sp variant of bodySmall. It is cached
                // and rebuilt only when bodySmall changes.
                dateStyleValue = TextStyle.copy(bodySmall, 0L, TextUnits.sp(10), null, null, 0L, null, 0L, null, 16777149);
                composerImpl.updateRememberedValue(dateStyleValue);
            }
            // dateStyle is used only for the date line in each header cell.
            TextStyle dateStyle = (TextStyle) dateStyleValue;
            boolean periodStyleChanged = composerImpl.changed(labelSmall);
            Object periodStyleValue = composerImpl.rememberedValue();
            if (periodStyleChanged || periodStyleValue == empty) {
                // Period time labels are 10sp on a 12sp line height, derived from labelSmall.
                periodStyleValue = TextStyle.copy(labelSmall, 0L, TextUnits.sp(10), null, null, 0L, null, TextUnits.sp(12),
                        null, 16646077);
                composerImpl.updateRememberedValue(periodStyleValue);
            }
            TextStyle periodStyle = (TextStyle) periodStyleValue;
            // The title and caption styles below are also derived from labelSmall, so each is
            // keyed on labelSmall.
            boolean titleStyleChanged = composerImpl.changed(labelSmall);
            Object titleStyleValue = composerImpl.rememberedValue();
            if (titleStyleChanged || titleStyleValue == empty) {
                long fontSize = TextUnits.sp(11);
                long lineHeight = TextUnits.sp(13);
                titleStyleValue = TextStyle.copy(labelSmall, 0L, fontSize, null, null, TextUnits.sp(0), null, lineHeight, null,
                        16646013);
                composerImpl.updateRememberedValue(titleStyleValue);
            }
            // titleStyle, 11sp on a 13sp line, is used for each block's title.
            TextStyle titleStyle = (TextStyle) titleStyleValue;
            boolean captionStyleChanged = composerImpl.changed(labelSmall);
            Object captionStyleValue = composerImpl.rememberedValue();
            if (captionStyleChanged || captionStyleValue == empty) {
                long fontSize = TextUnits.sp(9.5);
                long lineHeight = TextUnits.sp(11);
                captionStyleValue = TextStyle.copy(labelSmall, 0L, fontSize, null, null, TextUnits.sp(0), null, lineHeight, null,
                        16646013);
                composerImpl.updateRememberedValue(captionStyleValue);
            }
            // captionStyle, 9.5sp on an 11sp line, serves the block badges and remarks and is
            // passed to the overlay.
            TextStyle captionStyle = (TextStyle) captionStyleValue;
            boolean contextChanged = composerImpl.changed(context);
            Object dayNamesValue = composerImpl.rememberedValue();
            // Short day names are localized through the context, so they are recomputed when the
            // context changes. Indices 0..6 are passed in, which matches dayNames.get(day - 1) for
            // 1-based days further down.
            if (contextChanged || dayNamesValue == empty) {
                // until(0, 7) yields 0 through 6, so names ends up with seven entries.
                NumberProgression days = Ranges.until(0, 7);
                ArrayList names = new ArrayList<>(Helpers.collectionSizeOrDefault(days, 10));
                Iterator iterator = days.iterator();
                while (iterator.hasNext()) {
                    names.add(DateFormats.shortDayName(context, ((IntIterator) iterator).nextInt()));
                }
                composerImpl.updateRememberedValue(names);
                dayNamesValue = names;
            }
            // dayNames feeds both the header cells and the preview text, so the two name a day the
            // same way.
            List dayNames = (List) dayNamesValue;
            // These wrap the callback and the occupancy map in updated state. The long-lived
            // gesture handlers then read the latest values without their pointer-input keys having
            // to change.
            MutableState selectionCallback = StateFactory.rememberUpdatedState(onRangeSelected, composerImpl);
            MutableState occupanciesState = StateFactory.rememberUpdatedState(occupanciesByDay, composerImpl);
            // The outer column fills the space given by modifier and stacks the fixed header above
            // the scrolling body.
            Modifier columnModifier = Sizes.fillMaxSize(modifier);
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, start, composerImpl, 0);
            // The key hash, current locals and materialized modifier are gathered before
            // startReusableNode and written to the node right after it opens.
            int columnKeyHash = Long.hashCode(ComposeUtils.currentCompositeKey(composerImpl));
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUi.materializeModifier(composerImpl, columnModifier);
            // Node pattern used for every layout below: create a node on first insertion,
            // otherwise reuse the existing one, then set measure policy, locals, key hash and
            // modifier. Each startReusableNode needs a matching endNode.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateFactory.setNodeProperty(composerImpl, setMeasurePolicy, columnPolicy);
            StateFactory.setNodeProperty(composerImpl, setLocals, columnLocals);
            NodeUpdates.setCompositeKeyHash(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            StateFactory.setNodeProperty(composerImpl, setModifier, columnMaterialized);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The header starts after labelWidth of padding, so each day cell sits directly above
            // its grid column and not above the period labels.
            Modifier headerModifier = Helpers.paddingWithDefaults(
                    Sizes.heightIn(Sizes.fillMaxWidth(modifierCompanion), 44.0F, 0.0F, 2), labelWidth, 0.0F, 0.0F, 0.0F, 14);
            // The header row places its cells from the start and aligns them to the top.
            RowMeasurePolicy headerPolicy = Rows.measurePolicy(Arrangements.START, UiConstants.TOP, composerImpl, 0);
            int headerKeyHash = Long.hashCode(ComposeUtils.currentCompositeKey(composerImpl));
            CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposeUi.materializeModifier(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateFactory.setNodeProperty(composerImpl, setMeasurePolicy, headerPolicy);
            StateFactory.setNodeProperty(composerImpl, setLocals, headerLocals);
            NodeUpdates.setCompositeKeyHash(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            StateFactory.setNodeProperty(composerImpl, setModifier, headerMaterialized);
            // The seven cells sit in one replace group, closed right after the loop and before the
            // row's own node.
            composerImpl.startReplaceGroup(-595322530);
            // One header cell per weekday
            for (int day = 1; day < 8; day++) {
                int dayIndex = day - 1;
                // Offsets 0..6 from weekStart give the dates of the week. Only the date equal to
                // highlightedDate gets the container colors.
                LocalDate date = weekStart.plusDays(dayIndex);
                boolean isHighlighted = Helpers.areEqual(date, highlightedDate);
                long textColor;
                if (isHighlighted) {
                    textColor = onPrimaryContainer;
                } else {
                    textColor = onSurfaceVariant;
                }
                // A weight of 1 on each of the seven cells splits the header width equally,
                // matching columnWidth in the body.
                Modifier cellClip = Clips.clip(
                        Helpers.padding(Sizes.heightIn(new LayoutWeight(1.0F, true), 44.0F, 0.0F, 2), 2.0F),
                        Shapes.rounded(14.0F));
                long cellBackground;
                if (isHighlighted) {
                    cellBackground = primaryContainer;
                } else {
                    cellBackground = ColorWrapper.TRANSPARENT;
                }
                // The background is applied over the clipped shape, so the highlighted color fills
                // only the 14 dp rounded cell inside its 2 dp padding.
                Modifier cellModifier = Effects.background(cellBackground, cellClip);
                HorizontalAlignment centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
                // Each cell stacks the day name above the date, centered both ways.
                ColumnMeasurePolicy cellPolicy = Columns.measurePolicy(Arrangements.CENTER, centerHorizontally, composerImpl, 54);
                int cellKeyHash = Long.hashCode(ComposeUtils.currentCompositeKey(composerImpl));
                CompositionLocalMap cellLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier cellMaterialized = ComposeUi.materializeModifier(composerImpl, cellModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                StateFactory.setNodeProperty(composerImpl, setMeasurePolicy, cellPolicy);
                StateFactory.setNodeProperty(composerImpl, setLocals, cellLocals);
                NodeUpdates.setCompositeKeyHash(cellKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                StateFactory.setNodeProperty(composerImpl, setModifier, cellMaterialized);
                TextLabels.text((String) dayNames.get(dayIndex), null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        labelMedium, composerImpl, 0, 0, 131066);
                // The date is shown as month/day without padding; 3 September appears as "9/3".
                TextLabels.text(date.getMonthValue() + "/" + date.getDayOfMonth(), null, textColor, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, dateStyle, composerImpl, 0, 0, 131066);
                // Closes the cell opened in this pass, so each iteration leaves the node stack as
                // it found it.
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            // The body takes the remaining height and scrolls vertically. It is clipped so
            // scrolled content does not draw over the header, and 24 dp of bottom padding leaves
            // room below the last row.
            Modifier bodyModifier = Helpers.paddingWithDefaults(
                    DrawModifiers.clipToBounds(UiExtensions.verticalScroll(new LayoutWeight(1.0F, true), scrollState)), 0.0F,
                    0.0F, 0.0F, 24.0F, 7);
            Alignment topStart = UiConstants.TOP_START;
            // The body is a box aligned top-start, so its content places itself with explicit
            // offsets rather than by stacking.
            MeasurePolicy bodyPolicy = Boxes.measurePolicy(topStart, false);
            int bodyKeyHash = Long.hashCode(ComposeUtils.currentCompositeKey(composerImpl));
            CompositionLocalMap bodyLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposeUi.materializeModifier(composerImpl, bodyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateFactory.setNodeProperty(composerImpl, setMeasurePolicy, bodyPolicy);
            StateFactory.setNodeProperty(composerImpl, setLocals, bodyLocals);
            NodeUpdates.setCompositeKeyHash(bodyKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            StateFactory.setNodeProperty(composerImpl, setModifier, bodyMaterialized);
            // The selection is remembered without keys, so it survives every recomposition. Null
            // means nothing is selected.
            Object selectionValue = composerImpl.rememberedValue();
            if (selectionValue == empty) {
                selectionValue = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(selectionValue);
            }
            MutableState selection = (MutableState) selectionValue;
            // The grid box has a fixed full-width height of gridHeight, and this height is what
            // the vertical scroll moves through.
            Modifier gridSizeModifier = Sizes.height(Sizes.fillMaxWidth(modifierCompanion), gridHeight);
            // The change checks are joined with | rather than ||, so every check runs on every
            // pass and the slot order stays fixed.
            boolean linesChanged = composerImpl.changed(labelWidth) | composerImpl.changed(lineColor);
            boolean painterChanged = composerImpl.changed(periodCount) | linesChanged | composerImpl.changedInstance(rows)
                    | composerImpl.changed(rowHeight);
            Object painterValue = composerImpl.rememberedValue();
            if (painterChanged || painterValue == empty) {
                // The grid-line painter is rebuilt when any value it draws from changes:
                // labelWidth, line color, period count, rows or rowHeight.
                painterValue = new GridLinesPainter(labelWidth, lineColor, periodCount, rows, rowHeight);
                composerImpl.updateRememberedValue(painterValue);
            }
            // drawBehind paints the grid lines beneath everything placed in the grid box.
            Modifier linesModifier = DrawModifiers.drawBehind(gridSizeModifier, (Function1) painterValue);
            // The pointer-input keys restart gesture handling only when the geometry changes. The
            // callback and occupancies arrive through updated state, so new values for them do not
            // restart it.
            Object[] selectionKeys = {periodCount, Dp.box(labelWidth), Dp.box(rowHeight)};
            // The handler is rebuilt for more inputs than its keys list holds, rows and the two
            // state wrappers included, so a rebuilt handler captures current values.
            boolean selectionHandlerChanged = composerImpl.changed(labelWidth) | composerImpl.changed(rowHeight)
                    | composerImpl.changed(periodCount) | composerImpl.changedInstance(rows)
                    | composerImpl.changed(occupanciesState) | composerImpl.changed(selectionCallback);
            Object selectionHandler = composerImpl.rememberedValue();
            if (selectionHandlerChanged || selectionHandler == empty) {
                // The first gesture handler writes the drag selection and reads occupancies and
                // the range callback through state.
                selectionHandler = new GridGestureHandler(labelWidth, rowHeight, selection, periodCount, rows, occupanciesState,
                        selectionCallback);
                composerImpl.updateRememberedValue(selectionHandler);
            }
            // The modifiers chain in order: lines first, then the selection handler, then the
            // haptic handler.
            Modifier selectionModifier = PointerInputs.pointerInput(linesModifier, selectionKeys,
                    (PointerInputEventHandler) selectionHandler);
            Object[] hapticKeys = {periodCount, Dp.box(labelWidth), Dp.box(rowHeight)};
            boolean hapticHandlerChanged = composerImpl.changed(labelWidth) | composerImpl.changed(rowHeight)
                    | composerImpl.changed(periodCount) | composerImpl.changedInstance(rows)
                    | composerImpl.changedInstance(haptics) | composerImpl.changed(selectionCallback);
            Object hapticHandler = composerImpl.rememberedValue();
            if (hapticHandlerChanged || hapticHandler == empty) {
                // The second handler sits on the same area and also receives haptics, the
                // selection and the callback.
                hapticHandler = new GridGestureHandler(labelWidth, rowHeight, haptics, periodCount, rows, selection,
                        selectionCallback);
                composerImpl.updateRememberedValue(hapticHandler);
            }
            Modifier gestureModifier = PointerInputs.pointerInput(selectionModifier, hapticKeys,
                    (PointerInputEventHandler) hapticHandler);
            // The grid box also aligns top-start, so the labels, blocks, overlay and highlight all
            // position themselves by offset inside it.
            MeasurePolicy gridPolicy = Boxes.measurePolicy(topStart, false);
            int gridKeyHash = Long.hashCode(ComposeUtils.currentCompositeKey(composerImpl));
            CompositionLocalMap gridLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier gridMaterialized = ComposeUi.materializeModifier(composerImpl, gestureModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            StateFactory.setNodeProperty(composerImpl, setMeasurePolicy, gridPolicy);
            StateFactory.setNodeProperty(composerImpl, setLocals, gridLocals);
            NodeUpdates.setCompositeKeyHash(gridKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            StateFactory.setNodeProperty(composerImpl, setModifier, gridMaterialized);
            // The first term is true when the periods parameter was reported changed. Labels are
            // also rebuilt when the label styles or text colors change.
            boolean labelsChanged = (dirty & 0xe) == 4 | composerImpl.changed(periodStyle) | composerImpl.changed(labelMedium)
                    | composerImpl.changed(onSurface) | composerImpl.changed(onSurfaceVariant);
            Object labelsValue = composerImpl.rememberedValue();
            if (labelsChanged || labelsValue == empty) {
                // The label list is sized to periods and filled in list order, so label i belongs
                // to the period at position i.
                ArrayList labels = new ArrayList<>(Helpers.collectionSizeOrDefault(periods, 10));
                labelsValue = labels;
                // Period number on top, start and end time below
                for (Period period : (List<Period>) periods) {
                    AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                    StringBuilder text = builder.text;
                    // The number's size comes from labelMedium and the time's from periodStyle,
                    // matching two of the cache keys above.
                    long numberSize = labelMedium.spanStyle.fontSize;
                    TextWeight numberWeight = TextWeight.BOLD;
                    // The period number is bold at labelMedium size. The style is popped in
                    // finally so the builder's style stack stays balanced even if append throws.
                    int numberStyle = builder.pushStyle(new SpanStyle(onSurface, numberSize, numberWeight, null, null, null,
                            null, 0L, null, null, null, 0L, null, null, 65528));
                    StringBuilder appended;
                    try {
                        // append returns the same builder, so the times that follow go into the
                        // same text under the next style.
                        appended = text.append(period.number + "\n");
                    } finally {
                        builder.pop(numberStyle);
                    }
                    long timeSize = periodStyle.spanStyle.fontSize;
                    // "tnum" requests tabular figures so times of different periods line up digit
                    // by digit.
                    int timeStyle = builder.pushStyle(new SpanStyle(onSurfaceVariant, timeSize, null, null, null, null, "tnum",
                            0L, null, null, null, 0L, null, null, 65468));
                    try {
                        // Each label ends up as three lines: the period number, its start time and
                        // its end time.
                        appended.append(DateFormats.formatTime(period.start) + "\n" + DateFormats.formatTime(period.end));
                    } finally {
                        builder.pop(timeStyle);
                    }
                    // toAnnotatedString freezes the text with both spans, so the cached label
                    // keeps these times until one of its keys changes.
                    labels.add(builder.toAnnotatedString());
                }
                composerImpl.updateRememberedValue(labelsValue);
            }
            // periodLabels is reused across passes until periods, the two styles or the two colors
            // change.
            List periodLabels = (List) labelsValue;
            composerImpl.startReplaceGroup(1917168670);
            Iterator periodIterator = periods.iterator();
            // index walks periods in step with periodLabels, pairing each period with the label
            // built from it above.
            int index = 0;
            while (periodIterator.hasNext()) {
                Object item = periodIterator.next();
                int nextIndex = index + 1;
                // This guards against the running index wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    Helpers.throwIndexOverflow();
                    throw null;
                }
                Period period = (Period) item;
                // The lookup relies on one label per period, which holds because both come from
                // the same periods list in the same order.
                AnnotatedString label = (AnnotatedString) periodLabels.get(index);
                List sharedRows = GridMetrics.SHARED_ROWS;
                // Labels are placed by period.number and not by list position, 4 dp below the top
                // of their row, within the labelWidth column.
                TextLabels.annotatedText(label,
                        Sizes.width(offsetDp(modifierCompanion, 0.0F,
                                GridMetrics.rowTop(rowHeight, period.number, periodCount) + 4.0F), labelWidth),
                        0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, periodStyle, composerImpl, 0);
                index = nextIndex;
            }
            composerImpl.endReplaceGroup();
            // Reduced motion is read once per pass; otherwise entering uses the emphasized specs
            // and leaving the standard ones, one spec for the fade and one for the scale.
            boolean reducedMotion = MotionPrefs.isReducedMotion(composerImpl);
            AnimationSpec fadeInSpec = MotionSpecs.emphasized(composerImpl);
            AnimationSpec scaleInSpec = MotionSpecs.emphasized(composerImpl);
            AnimationSpec fadeOutSpec = MotionSpecs.standard(composerImpl);
            AnimationSpec scaleOutSpec = MotionSpecs.standard(composerImpl);
            // The overlay appears only when it is requested and has entries. With reduced motion
            // it snaps in and out without scaling; otherwise it fades and scales from 0.96.
            ComposeUi.animatedVisibility(overlayVisible && !overlayEntries.isEmpty(), null,
                    reducedMotion ? Transitions.fadeIn(ComposeHelpers.snapSpec(), 2)
                            : Transitions.fadeIn(fadeInSpec, 2).plus(Transitions.scaleIn(0.96F, scaleInSpec)),
                    reducedMotion ? Transitions.fadeOut(ComposeHelpers.snapSpec(), 2)
                            : Transitions.fadeOut(fadeOutSpec, 2).plus(Transitions.scaleOut(0.96F, scaleOutSpec)),
                    null,
                    Effects.composableLambda(-2089987771,
                            new OverlayContent(overlayEntries, occupanciesByDay, periodCount, rowHeight, labelWidth,
                                    columnWidth, colors, onSurfaceVariant, captionStyle),
                            composerImpl),
                    composerImpl, 196608, 18);
            // The blocks are added after the overlay and before the selection highlight in the
            // same box, and later children draw on top: highlight over blocks over overlay.
            composerImpl.startReplaceGroup(1917289000);
            // Draws the occupancy blocks. Each map key is a 1-based day and each value is that
            // day's list of occupancies.
            for (Map.Entry entry : (Set<Map.Entry>) occupanciesByDay.entrySet()) {
                int day = ((Number) entry.getKey()).intValue();
                // Each value is cast to a List of ClassroomOccupancy, one list per day key.
                Iterable dayOccupancies = (List) entry.getValue();
                // Each day's blocks sit in their own replace group, so the number of blocks per
                // day can change between passes.
                composerImpl.startReplaceGroup(1917290532);
                for (ClassroomOccupancy occupancy : (Iterable<ClassroomOccupancy>) dayOccupancies) {
                    List occupancyPeriods = occupancy.periods;
                    String remark = occupancy.note;
                    Integer firstPeriodNumber = (Integer) Lists.minOrNull(occupancyPeriods);
                    // An occupancy with no periods has no min or max and is not drawn.
                    if (firstPeriodNumber != null) {
                        // Block bounds are clamped to the grid, and the end is never above the
                        // start. For periods [7, 9] with 8 periods in the grid, the block spans
                        // rows 7 to 8.
                        int startPeriod = Ranges.coerceIn(firstPeriodNumber, 1, periodCount);
                        Integer lastPeriodNumber = (Integer) Lists.maxOrNull(occupancy.periods);
                        if (lastPeriodNumber != null) {
                            // endPeriod is clamped to at least startPeriod, so periods beyond the
                            // grid still give one row: periods [14] with 12 periods gives start 12
                            // and end 12.
                            int endPeriod = Ranges.coerceIn(lastPeriodNumber, startPeriod, periodCount);
                            // A 2 dp inset at the top and bottom keeps blocks in adjacent periods
                            // from touching.
                            float top = GridMetrics.rowTop(rowHeight, startPeriod, periodCount) + 2.0F;
                            // A single-period block is rowHeight - 4 tall, 50 dp at a rowHeight of
                            // 54, whatever GridMetrics returns for its top.
                            float bottom = GridMetrics.rowTop(rowHeight, endPeriod, periodCount) + rowHeight - 2.0F;
                            // badgeColorsFor returns a triple of container color, content color
                            // and badge label resource, unpacked below.
                            BadgeStyle palette = ScheduleComposables.badgeColorsFor(occupancy.type, composerImpl);
                            long containerColor = ((ColorWrapper) palette.first).value;
                            long contentColor = ((ColorWrapper) palette.second).value;
                            // kindLabel is a string resource id, resolved with stringResource just
                            // before the badge text is drawn.
                            int kindLabel = ((Number) palette.third).intValue();
                            composerImpl.startReplaceGroup(1917304658);
                            String title = occupancy.courseName;
                            // The title falls back from title to fallbackTitle, then to a generic
                            // string resource, so a block never has a blank title.
                            if (Strings.isBlank(title)) {
                                composerImpl.startReplaceGroup(1917305245);
                                title = occupancy.className;
                                if (Strings.isBlank(title)) {
                                    title = StateFactory.stringResource(R.string.classroom_unnamed_occupancy, composerImpl);
                                }
                                composerImpl.endReplaceGroup();
                            }
                            composerImpl.endReplaceGroup();
                            boolean remarkChanged = composerImpl.changed(remark);
                            Object remarkValue = composerImpl.rememberedValue();
                            if (remarkChanged || remarkValue == empty) {
                                // The remark is cleaned with the regex, trimmed and cached per
                                // remark string.
                                remarkValue = Strings.trim(GridMetrics.CLEANUP_REGEX.replace(remark, "")).toString();
                                composerImpl.updateRememberedValue(remarkValue);
                            }
                            String cleanRemark = (String) remarkValue;
                            // x = columnWidth * (day - 1) + labelWidth + 1.5 and width =
                            // columnWidth - 3, which leaves 1.5 dp on each side. With columnWidth
                            // 52, labelWidth 36 and day 3, x is 141.5 and the width is 49.
                            Modifier boxModifier = Effects.background(containerColor,
                                    Clips.clip(Sizes.height(Sizes.width(offsetDp(modifierCompanion,
                                            columnWidth * (day - 1) + labelWidth + 1.5F, top), columnWidth - 3.0F),
                                            bottom - top), Shapes.rounded(12.0F)));
                            // The first term is true when onOccupancyClick was reported changed.
                            // The click action is also rebuilt per occupancy instance.
                            boolean clickChanged = (dirty & 0x70000000) == 536870912 | composerImpl.changedInstance(occupancy);
                            Object clickValue = composerImpl.rememberedValue();
                            if (clickChanged || clickValue == empty) {
                                // ClickAction binds onOccupancyClick to this occupancy, so a press
                                // reports the occupancy this block was built for.
                                clickValue = new ClickAction(14, onOccupancyClick, occupancy);
                                composerImpl.updateRememberedValue(clickValue);
                            }
                            // The padding comes after the clickable and background, so it insets
                            // the content while the whole block remains the click target.
                            Modifier clickModifier = Helpers.paddingSymmetric(ClickModifiers.pressScaleClickable(boxModifier, false, 0.96F,
                                    null, null, null, (Function0) clickValue, composerImpl, 384, 29), 4.0F, 4.0F);
                            // Block content stacks with 2 dp between the badge row, the title and
                            // the remark.
                            ColumnMeasurePolicy contentPolicy = Columns.measurePolicy(
                                    new SpacedArrangement(2.0F, true, new SpacingAlignment(0)), start, composerImpl, 6);
                            int contentKeyHash = Long.hashCode(ComposeUtils.currentCompositeKey(composerImpl));
                            CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier contentMaterialized = ComposeUi.materializeModifier(composerImpl, clickModifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.useNode();
                            }
                            StateFactory.setNodeProperty(composerImpl, setMeasurePolicy, contentPolicy);
                            StateFactory.setNodeProperty(composerImpl, setLocals, contentLocals);
                            NodeUpdates.setCompositeKeyHash(contentKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                            StateFactory.setNodeProperty(composerImpl, setModifier, contentMaterialized);
                            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
                            // The badge row spaces items 3 dp apart and centers them vertically;
                            // it holds only the kind badge.
                            RowMeasurePolicy badgeRowPolicy = Rows.measurePolicy(
                                    new SpacedArrangement(3.0F, true, new SpacingAlignment(0)), centerVertically,
                                    composerImpl, 54);
                            int badgeRowKeyHash = Long.hashCode(ComposeUtils.currentCompositeKey(composerImpl));
                            CompositionLocalMap badgeRowLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier badgeRowMaterialized = ComposeUi.materializeModifier(composerImpl, modifierCompanion);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.useNode();
                            }
                            StateFactory.setNodeProperty(composerImpl, setMeasurePolicy, badgeRowPolicy);
                            StateFactory.setNodeProperty(composerImpl, setLocals, badgeRowLocals);
                            NodeUpdates.setCompositeKeyHash(badgeRowKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                            StateFactory.setNodeProperty(composerImpl, setModifier, badgeRowMaterialized);
                            String kindText = StateFactory.stringResource(kindLabel, composerImpl);
                            TextWeight badgeWeight = TextWeight.BOLD;
                            Modifier badgeClip = Clips.clip(modifierCompanion, Shapes.PILL);
                            // The kind badge sits on a pill tinted with the content color at 14%
                            // alpha, padded 4 dp across and 1 dp down.
                            TextLabels.text(kindText,
                                    Helpers.paddingSymmetric(
                                            Effects.background(ColorWrapper.withAlpha(contentColor, 0.14F), badgeClip), 4.0F, 1.0F),
                                    contentColor, 0L, badgeWeight, 0L, null, null, 0L, 0, false, 1, 0, captionStyle,
                                    composerImpl, 1572864, 24576, 114616);
                            // The badge row closes before the title, which goes straight into the
                            // block column.
                            composerImpl.endNode();
                            // The title is SemiBold in titleStyle and the content color, the color
                            // paired with the block's container color.
                            TextLabels.text(title, null, contentColor, 0L, TextWeight.SEMI_BOLD, 0L, null, null, 0L, 2, false, 3,
                                    0, titleStyle, composerImpl, 1572864, 24960, 110522);
                            // The remark line appears only when the cleaned remark is non-blank.
                            // The empty group in the else branch keeps the group structure the
                            // same across both branches.
                            if (!Strings.isBlank(cleanRemark)) {
                                composerImpl.startReplaceGroup(-121140942);
                                // The remark uses the content color at 80% alpha in captionStyle,
                                // a step quieter than the title.
                                TextLabels.text(cleanRemark, null, ColorWrapper.withAlpha(contentColor, 0.8F), 0L, null, 0L, null, null,
                                        0L, 2, false, 1, 0, captionStyle, composerImpl, 0, 24960, 110586);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(-120787325);
                                composerImpl.endReplaceGroup();
                            }
                            // Closes the block column; its background and click live on the
                            // column's modifier.
                            composerImpl.endNode();
                        }
                    }
                }
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            // This holds a selection that is still drawn while the highlight fades out after the
            // live selection is cleared.
            Object lastSelectionValue = composerImpl.rememberedValue();
            if (lastSelectionValue == empty) {
                lastSelectionValue = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(lastSelectionValue);
            }
            MutableState lastSelection = (MutableState) lastSelectionValue;
            Object pressedValue = composerImpl.rememberedValue();
            if (pressedValue == empty) {
                // Press state for the selection animator. It starts as not pressed.
                pressedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(pressedValue);
            }
            MutableState pressed = (MutableState) pressedValue;
            // hasSelection follows only the live selection, so clearing it starts the fade at once
            // even while lastSelection still holds a box.
            boolean hasSelection;
            if (selection.getValue() != null) {
                hasSelection = true;
            } else {
                hasSelection = false;
            }
            // The highlight fades to 0 and shrinks to 0.94 when there is no selection, and
            // animates back to 1 when there is one.
            float targetAlpha = hasSelection ? 1.0F : 0.0F;
            // alpha runs on the standard spec from 1 down to 0 as the selection clears, e.g. a
            // drag that ends with the selection set to null.
            State alpha = AnimateAsState.animateFloat(targetAlpha, MotionSpecs.standard(composerImpl), "classroom-box-alpha",
                    composerImpl, 3072, 20);
            // At 0.94 the fading box also shrinks slightly, and the popup shares these same alpha
            // and scale states.
            float targetScale = hasSelection ? 1.0F : 0.94F;
            State scale = AnimateAsState.animateFloat(targetScale, MotionSpecs.standard(composerImpl), "classroom-box-scale",
                    composerImpl, 3072, 20);
            // These four animatables hold the highlight box's offset and size. They start at 0 and
            // are driven by the selection animator below.
            Object offsetXValue = composerImpl.rememberedValue();
            if (offsetXValue == empty) {
                offsetXValue = UiExtensions.animatable(0.0F);
                composerImpl.updateRememberedValue(offsetXValue);
            }
            Animatable offsetX = (Animatable) offsetXValue;
            Object offsetYValue = composerImpl.rememberedValue();
            if (offsetYValue == empty) {
                offsetYValue = UiExtensions.animatable(0.0F);
                composerImpl.updateRememberedValue(offsetYValue);
            }
            Animatable offsetY = (Animatable) offsetYValue;
            Object boxWidthValue = composerImpl.rememberedValue();
            if (boxWidthValue == empty) {
                boxWidthValue = UiExtensions.animatable(0.0F);
                composerImpl.updateRememberedValue(boxWidthValue);
            }
            Animatable boxWidth = (Animatable) boxWidthValue;
            Object boxHeightValue = composerImpl.rememberedValue();
            if (boxHeightValue == empty) {
                boxHeightValue = UiExtensions.animatable(0.0F);
                composerImpl.updateRememberedValue(boxHeightValue);
            }
            Animatable boxHeight = (Animatable) boxHeightValue;
            // moveSpec, the standard spec, is handed to SelectionAnimator for moving the four
            // animatables.
            AnimationSpec moveSpec = MotionSpecs.standard(composerImpl);
            GridSelection currentSelection = (GridSelection) selection.getValue();
            Dp columnWidthDp = Dp.box(columnWidth);
            Dp rowHeightDp = Dp.box(rowHeight);
            // The animator is rebuilt whenever geometry, density, the animatables or the spec
            // change, so it converts with current sizes.
            boolean animatorChanged = composerImpl.changed(periodCount) | composerImpl.changed(rowHeight)
                    | composerImpl.changed(density) | composerImpl.changed(labelWidth) | composerImpl.changed(columnWidth)
                    | composerImpl.changedInstance(offsetX) | composerImpl.changedInstance(offsetY)
                    | composerImpl.changedInstance(boxWidth) | composerImpl.changedInstance(boxHeight)
                    | composerImpl.changedInstance(moveSpec);
            Object animatorValue = composerImpl.rememberedValue();
            if (animatorChanged || animatorValue == empty) {
                // selection, pressed and lastSelection are handed over as states, so the animator
                // reads their values when it runs, not when it is built.
                animatorValue = new SelectionAnimator(periodCount, rowHeight, density, offsetX, offsetY, boxWidth, boxHeight,
                        selection, pressed, labelWidth, columnWidth, lastSelection, moveSpec, null);
                composerImpl.updateRememberedValue(animatorValue);
            }
            // The animation effect restarts when the selection changes or when the column width or
            // row height changes, so the box follows relayouts.
            Effects.launchedEffect(currentSelection, columnWidthDp, rowHeightDp, (Function2) animatorValue, composerImpl);
            // The fade effect is keyed on the current alpha value, so it relaunches at every alpha
            // change, e.g. 1 to 0.6 to 0.2 during a fade-out, and reading alpha here also
            // recomposes on each of those changes.
            Boolean visibleKey = hasSelection;
            Float alphaKey = ((Number) alpha.getValue()).floatValue();
            boolean fadeChanged = composerImpl.changed(hasSelection) | composerImpl.changed(alpha);
            Object fadeValue = composerImpl.rememberedValue();
            if (fadeChanged || fadeValue == empty) {
                // SelectionFadeEffect receives hasSelection, the alpha state and lastSelection,
                // and is rebuilt when either of the first two changes.
                fadeValue = new SelectionFadeEffect(hasSelection, alpha, lastSelection, null);
                composerImpl.updateRememberedValue(fadeValue);
            }
            Effects.launchedEffect(visibleKey, alphaKey, (Function2) fadeValue, composerImpl);
            // While fading out, the last selection stays on screen
            GridSelection shownSelection = (GridSelection) selection.getValue();
            if (shownSelection == null) {
                shownSelection = (GridSelection) lastSelection.getValue();
            }
            if (shownSelection != null) {
                int endPeriod = shownSelection.endPeriod;
                int startPeriod = shownSelection.startPeriod;
                int endDay = shownSelection.endDay;
                int startDay = shownSelection.startDay;
                // Once the selection is cleared, the box keeps being drawn until alpha falls to
                // 0.001 or below, so the fade-out stays visible.
                if (hasSelection || ((Number) alpha.getValue()).floatValue() > 0.001F) {
                    composerImpl.startReplaceGroup(-687290173);
                    // Days are ordered so a drag in either direction gives the same span.
                    int firstDay = Math.min(startDay, endDay);
                    int lastDay = Math.max(startDay, endDay);
                    boolean offsetChanged = composerImpl.changedInstance(offsetX) | composerImpl.changedInstance(offsetY);
                    Object offsetValue = composerImpl.rememberedValue();
                    if (offsetChanged || offsetValue == empty) {
                        // The offset is given as a block, so it is read from the two animatables
                        // when the box is placed.
                        offsetValue = new AnimatableOffset(13, offsetX, offsetY);
                        composerImpl.updateRememberedValue(offsetValue);
                    }
                    Modifier offsetModifier = offsetPx((Function1) offsetValue);
                    boolean sizeChanged = composerImpl.changedInstance(boxWidth) | composerImpl.changedInstance(boxHeight);
                    Object sizeValue = composerImpl.rememberedValue();
                    if (sizeChanged || sizeValue == empty) {
                        // The box takes its size from boxWidth and boxHeight through a layout
                        // modifier; the Box call itself adds no content.
                        sizeValue = new AnimatableLayout(3, boxWidth, boxHeight);
                        composerImpl.updateRememberedValue(sizeValue);
                    }
                    Modifier sizedModifier = ComposeHelpers.layout(offsetModifier, (Function3) sizeValue);
                    boolean layerChanged = composerImpl.changed(alpha) | composerImpl.changed(scale);
                    Object layerValue = composerImpl.rememberedValue();
                    if (layerChanged || layerValue == empty) {
                        layerValue = new AlphaScaleLayer(alpha, scale, 0);
                        composerImpl.updateRememberedValue(layerValue);
                    }
                    // The graphics layer comes before the clip, fill and border, so the whole
                    // rounded box fades and scales as one.
                    Modifier highlightModifier = Clips.clip(ComposeUtils.graphicsLayer(sizedModifier, (Function1) layerValue),
                            Shapes.rounded(14.0F));
                    // The highlight fills with the primary color at 28% alpha under a 2 dp primary
                    // border, both on the 14 dp rounded shape.
                    Boxes.box(UiExtensions.border(Effects.background(ColorWrapper.withAlpha(primary, 0.28F), highlightModifier), 2.0F,
                            primary, Shapes.rounded(14.0F)), composerImpl, 0);
                    // The periods are searched by number, not by index, so their order in the list
                    // does not matter. If no period matches the start or end number, no preview is
                    // shown.
                    Iterator startIterator = periods.iterator();
                    // The loop leaves startMatch as the first period whose number equals
                    // startPeriod, or null once the list runs out; with numbers [1, 2, 3] and
                    // startPeriod 2 it stops at the second.
                    Object startMatch;
                    do {
                        if (!startIterator.hasNext()) {
                            startMatch = null;
                            break;
                        }
                        startMatch = startIterator.next();
                    } while (((Period) startMatch).number != startPeriod);
                    Period firstPeriod = (Period) startMatch;
                    Iterator endIterator = periods.iterator();
                    Object endMatch;
                    do {
                        if (!endIterator.hasNext()) {
                            endMatch = null;
                            break;
                        }
                        endMatch = endIterator.next();
                    } while (((Period) endMatch).number != endPeriod);
                    Period lastPeriod = (Period) endMatch;
                    // The preview needs both ends: the start time comes from the first matched
                    // period and the end time from the last.
                    if (firstPeriod != null) {
                        LocalTime startTime = firstPeriod.start;
                        if (lastPeriod != null) {
                            LocalTime endTime = lastPeriod.end;
                            composerImpl.startReplaceGroup(-685995303);
                            String periodRange;
                            // A single period shows as "3", and a range as "3–5" with an en dash.
                            if (startPeriod == endPeriod) {
                                periodRange = String.valueOf(startPeriod);
                            } else {
                                periodRange = startPeriod + "\u2013" + endPeriod;
                            }
                            String previewText;
                            // A single-day selection uses the one-day text; a multi-day selection
                            // names its first and last day.
                            if (firstDay == lastDay) {
                                // Indexing with firstDay - 1 picks the same name the header shows
                                // above that column; a first day of 3 reads dayNames index 2.
                                previewText = context.getString(R.string.classroom_box_preview_single,
                                        dayNames.get(firstDay - 1), periodRange, DateFormats.formatTime(startTime),
                                        DateFormats.formatTime(endTime));
                            } else {
                                previewText = context.getString(R.string.classroom_box_preview_multi,
                                        dayNames.get(firstDay - 1), dayNames.get(lastDay - 1), periodRange,
                                        DateFormats.formatTime(startTime), DateFormats.formatTime(endTime));
                            }
                            // Popup placement works in whole pixels, with a 6 dp margin kept from
                            // the edges.
                            int gridWidthPx = UiExtensions.roundToInt(density.toPx(gridWidth));
                            int labelWidthPx = UiExtensions.roundToInt(density.toPx(labelWidth));
                            // At a density of 3, for example, the margin is 18 px.
                            int marginPx = UiExtensions.roundToInt(density.toPx(6.0F));
                            Object popupWidthValue = composerImpl.rememberedValue();
                            // The popup size is 0 until its first measurement. The size recorder
                            // then stores it so PreviewOffset can place the popup with its real
                            // size.
                            if (popupWidthValue == empty) {
                                popupWidthValue = new MutableIntState(0);
                                composerImpl.updateRememberedValue(popupWidthValue);
                            }
                            MutableIntState popupWidth = (MutableIntState) popupWidthValue;
                            Object popupHeightValue = composerImpl.rememberedValue();
                            if (popupHeightValue == empty) {
                                popupHeightValue = new MutableIntState(0);
                                composerImpl.updateRememberedValue(popupHeightValue);
                            }
                            MutableIntState popupHeight = (MutableIntState) popupHeightValue;
                            // The popup is a pill-shaped surface in the primary color.
                            RoundedShape pillShape = Shapes.PILL;
                            long surfaceColor = colors.primary;
                            // PreviewOffset is rebuilt when the shown selection or any pixel
                            // measure changes; popupWidth and popupHeight reach it as states, so a
                            // new measurement needs no rebuild.
                            boolean popupOffsetChanged = composerImpl.changedInstance(offsetX)
                                    | composerImpl.changedInstance(offsetY) | composerImpl.changedInstance(boxWidth)
                                    | composerImpl.changedInstance(boxHeight) | composerImpl.changed(labelWidthPx)
                                    | composerImpl.changed(gridWidthPx) | composerImpl.changed(shownSelection)
                                    | composerImpl.changed(marginPx);
                            Object popupOffsetValue = composerImpl.rememberedValue();
                            if (popupOffsetChanged || popupOffsetValue == empty) {
                                popupOffsetValue = new PreviewOffset(offsetX, offsetY, boxWidth, boxHeight, labelWidthPx,
                                        gridWidthPx, shownSelection, marginPx, popupWidth, popupHeight);
                                composerImpl.updateRememberedValue(popupOffsetValue);
                            }
                            // The popup's offset is computed from the same animatables that place
                            // the highlight, so the popup follows the box as it moves.
                            Modifier popupOffset = offsetPx((Function1) popupOffsetValue);
                            boolean popupLayerChanged = composerImpl.changed(alpha) | composerImpl.changed(scale);
                            Object popupLayerValue = composerImpl.rememberedValue();
                            if (popupLayerChanged || popupLayerValue == empty) {
                                // This is the same alpha and scale as the highlight box; the last
                                // argument selects the popup variant, so the popup fades and
                                // scales together with the box.
                                popupLayerValue = new AlphaScaleLayer(alpha, scale, 1);
                                composerImpl.updateRememberedValue(popupLayerValue);
                            }
                            Modifier popupLayer = ComposeUtils.graphicsLayer(popupOffset, (Function1) popupLayerValue);
                            Object sizeRecorderValue = composerImpl.rememberedValue();
                            if (sizeRecorderValue == empty) {
                                // The recorder is remembered once, without keys, since it only
                                // holds the two states it writes.
                                sizeRecorderValue = new SizeRecorder(popupWidth, popupHeight, 0);
                                composerImpl.updateRememberedValue(sizeRecorderValue);
                            }
                            // onSizeChanged sits after the offset and layer modifiers on the
                            // surface; PreviewContent draws previewText in labelSmall.
                            Surfaces.surface(ComposeUtils.onSizeChanged(popupLayer, (Function1) sizeRecorderValue), pillShape,
                                    surfaceColor, 0L, 0.0F, 4.0F, null,
                                    Effects.composableLambda(-689414036,
                                            new PreviewContent(labelSmall, colors, previewText, 6), composerImpl),
                                    composerImpl, 12779520, 88);
                            composerImpl.endReplaceGroup();
                        } else {
                            // This empty group stands in when the start or end period is not
                            // found, keeping the group structure the same as when the popup is
                            // drawn.
                            composerImpl.startReplaceGroup(-682385787);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.startReplaceGroup(-682385787);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    // The same kind of empty group stands in when no box is drawn, either with
                    // nothing selected or once the fade has ended.
                    composerImpl.startReplaceGroup(-682367931);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(-682367931);
                composerImpl.endReplaceGroup();
            }
            // These close the grid box, the body box and the outer column, in the reverse order of
            // opening.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing changed the whole body is skipped, and none of the remembered values
            // above are read or rebuilt.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means no restarter is registered for this pass.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart scope calls WeekGrid again with the same arguments and the original
            // changed flags.
            scope.updateScope(new WeekGridRestarter(periods, weekStart, highlightedDate, occupanciesByDay, overlayEntries,
                    overlayVisible, gridWidth, scrollState, modifier, onOccupancyClick, onRangeSelected, changed));
        }
    }

    static {
        // Several styles share values: bodyStyle and mutedTextStyle are both 14 with no weight,
        // and captionStyle, captionTextStyle and hintStyle are all 12.
        bodyStyle = new TextStyleSpec(14f, null);
        headlineTextStyle = new TextStyleSpec(24f, null);
        captionStyle = new TextStyleSpec(12f, null);
        subtitleStyle = new TextStyleSpec(16f, null);
        boldStyle = new TextStyleSpec(14f, TextWeight.BOLD);
        valueTextStyle = new TextStyleSpec(16f, TextWeight.MEDIUM);
        captionTextStyle = new TextStyleSpec(12f, null);
        footnoteStyle = new TextStyleSpec(11f, null);
        mutedTextStyle = new TextStyleSpec(14f, null);
        titleStyle = new TextStyleSpec(20f, TextWeight.MEDIUM);
        labelStyle = new TextStyleSpec(12f, TextWeight.MEDIUM);
        hintStyle = new TextStyleSpec(12f, null);
        badgeStyle = new TextStyleSpec(10f, TextWeight.BOLD);
    }

    /** Modifier.offset(x.dp, y.dp). */
    static Modifier offsetDp(Modifier modifier, float x, float y) {
        // Adds an offset fixed at composition time; WeekGrid uses it for labels and blocks, whose
        // positions are known while composing.
        return ModifierElement.on(modifier, "offset", x, y);
    }

    /** Modifier.offset { }: the offset in px the block gives. */
    static Modifier offsetPx(Function1 offset) {
        // Starts from the empty modifier, so the result holds only this offset and callers chain
        // further modifiers onto it.
        return ModifierElement.on(EmptyModifier.INSTANCE, "offset", offset);
    }

}
