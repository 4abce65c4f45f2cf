/*
 * Draws three classroom views under a slot-based composer: the week card for a building with its
 * building picker, a modal sheet describing one occupancy, and the period grid for one room. A
 * fourth helper remembers a launch action. Each composable follows the same pattern. It opens a
 * restart group and folds per-argument change bits into dirty words. It skips the body when
 * nothing changed, and reads and writes remembered values in a fixed order. It then registers a
 * restart block holding every argument so the composer can rerun the call. Cached labels, styles
 * and lambdas are rebuilt only when the change bits or instance checks of their own inputs report
 * a change.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import app.synotec.R;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.IntIterator;

import static unnamed.ScheduleComposables.badgeColorsFor;
import static unnamed.ScheduleComposables.multiplyInPlace;
import static unnamed.ScheduleComposables.showBuildingPicker;

/** The classroom week card with its building picker, the occupancy details sheet and the room grid. */
public final class ClassroomComposables {
    /**
     * Draws the week card and, while the remembered picker flag is true, the building picker below
     * it. The arguments are tracked in three dirty words. dirty holds buildings through
     * onWeekChanged (ten slots), dirty1 holds weekType through weeks (ten slots), and dirty2 holds
     * selection through onSelection (seven slots). Because the picker flag lives in state, opening
     * or closing the picker reruns this call.
     */
    public static final void showClassroomWeek(
        final List buildings, final String campus, final List rooms,
        final Building building, final Function1 onClassroomSelected,
        final int weekNumber, final int weekIndex, final LocalDate startDate,
        final LocalDate endDate, final Function1 onWeekChanged,
        final int weekType, final Function1 onDateChanged,
        final Set courseKeys, final Function1 onCoursesChanged,
        final boolean freeOnly, final Action onRefresh,
        final List slots, final int firstSlot, final int lastSlot,
        final List weeks, final Set selection,
        final boolean selectionChanged, final String message,
        final ErrorKind error, final Action onRetry,
        final Action onContinue, final Function1 onSelection,
        Composer2 composer2, int changed0) {
        RuntimeComposer composer = (RuntimeComposer) composer2;
        // The restart group is closed by endRestartGroup at the end of the method on both the
        // executed and the skipped path, so the two calls always stay paired.
        composer.startRestartGroup(568536604);
        // Each parameter takes three bits, starting at bit 1. A value of 4 in a slot means changed
        // and 2 means unchanged. A slot already set by the caller in changed0 is kept as it is.
        int dirty = changed0 | (composer.changed(buildings) ? 4 : 2) | (composer.changed(campus) ? 32 : 16)
                | (composer.changed(rooms) ? 256 : 128) | (composer.changedInstance(building) ? 2048 : 1024);
        // Slots continue in argument order. onClassroomSelected is slot 4 (0xe000, changed value
        // 16384), weekNumber is slot 5 (0x70000) and onWeekChanged is slot 9 (0x70000000). Slot 9
        // is the last slot that fits in one int, which is why the next argument starts a new word.
        dirty |= (composer.changedInstance(onClassroomSelected) ? 16384 : 8192);
        dirty |= (composer.changed(weekNumber) ? 131072 : 65536);
        dirty |= (composer.changed(weekIndex) ? 1048576 : 524288);
        dirty |= (composer.changedInstance(startDate) ? 8388608 : 4194304);
        dirty |= (composer.changedInstance(endDate) ? 67108864 : 33554432);
        dirty |= (composer.changedInstance(onWeekChanged) ? 536870912 : 268435456);
        // The second word starts again at bit 1 with weekType and does not fold in changed0. Its
        // slot 3 (0x1c00) is onCoursesChanged, slot 7 (0x1c00000) is firstSlot and slot 9
        // (0x70000000) is weeks.
        int dirty1 = (composer.changed(weekType) ? 4 : 2) | (composer.changedInstance(onDateChanged) ? 32 : 16)
                | (composer.changed(courseKeys) ? 256 : 128) | (composer.changedInstance(onCoursesChanged) ? 2048 : 1024)
                | (composer.changed(freeOnly) ? 16384 : 8192) | (composer.changedInstance(onRefresh) ? 131072 : 65536)
                | (composer.changed(slots) ? 1048576 : 524288)
                | (composer.changed(firstSlot) ? 8388608 : 4194304) | (composer.changed(lastSlot) ? 67108864 : 33554432)
                | (composer.changed(weeks) ? 536870912 : 268435456);
        // error is compared by ordinal, with -1 standing for null.
        int dirty2 = (composer.changed(selection) ? 4 : 2) | (composer.changed(selectionChanged) ? 32 : 16)
                | (composer.changed(message) ? 256 : 128)
                | (composer.changed(error == null ? -1 : error.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onRetry) ? 16384 : 8192)
                | (composer.changedInstance(onContinue) ? 131072 : 65536)
                | (composer.changedInstance(onSelection) ? 1048576 : 524288);
        // The body is skipped only if every compared slot in all three words carries the unchanged
        // pattern and bit 0 is clear. Otherwise the whole card is recomposed.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (0x92493 & dirty2) != 599186)) {
            // Context and theme colors are read from composition locals, so a different value
            // provided above this call is picked up on the next pass.
            Context context = (Context) composer.consume(LocalsHolder.context);
            CourseColors colors = ((ThemeColors) composer.consume(ThemeColors.local)).courseColors;
            // The weekday labels depend on the Context, so a new Context rebuilds them.
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The remembered values below are read in a fixed order on every pass. Adding,
            // removing or reordering a rememberedValue call shifts every later slot.
            if (contextChanged || remembered == empty) {
                // labels for the weekdays 1..7
                NumberProgression days = new IntRange(1, 7, 1);
                // The list is presized from the range, so 1..7 gives seven labels, one per weekday
                // in ascending order.
                ArrayList labels = new ArrayList<>(ListUtils.collectionSizeOrDefault(days, 10));
                Iterator iterator = days.iterator();
                while (((ProgressionIterator) iterator).hasNext) {
                    labels.add(DateFormatter.weekdayLabel(context, ((IntIterator) iterator).nextInt()));
                }
                composer.updateRememberedValue(labels);
                remembered = labels;
            }
            List dayLabels = (List) remembered;
            Object rememberedStyle = composer.rememberedValue();
            // The 10sp label style has no keys, so it is built once for the life of this call
            // site.
            if (rememberedStyle == empty) {
                rememberedStyle = new TextStyleConfig(0L, TextUnits.sp(10), null, 0L, 0, 0L, 16777149);
                composer.updateRememberedValue(rememberedStyle);
            }
            TextStyleConfig labelStyle = (TextStyleConfig) rememberedStyle;
            Object rememberedState = composer.rememberedValue();
            // The picker flag starts false and lives in state, so setting it to true recomposes
            // this function and shows the picker.
            if (rememberedState == empty) {
                rememberedState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            ObservableState pickerVisible = (ObservableState) rememberedState;
            // The start plus six days gives the last day of a seven-day week, counting both ends.
            LocalDate weekEnd = startDate.plusDays(6L);
            String title;
            // Title rules: with campus and building, both go into the formatted string. With only a
            // building, its name is used. With no building, the select-building prompt is shown.
            if (campus != null && building != null) {
                composer.startReplaceableGroup(-2075647279);
                title = StateFactory.stringResource(R.string.classroom_campus_building, new Object[]{campus, building.name}, composer);
                composer.endReplaceableGroup(false);
            } else if (building != null) {
                // An empty group is opened and closed here so each branch keeps its own group key.
                composer.startReplaceableGroup(-2075493581);
                composer.endReplaceableGroup(false);
                title = building.name;
            } else {
                title = Strings.stringOrDefault(composer, -2075420204, R.string.classroom_select_building, composer, false);
            }
            UiModifier modifier = ModifierChains.fillMaxSize(Palette.surface);
            PaddingInsets padding = new PaddingInsets(16.0F, 8.0F, 16.0F, 24.0F);
            InsetConfig arrangement = new InsetConfig(10.0F, true, new SharedCallbacks(0));
            // This collects the message, error and onContinue slots plus the theme
            // course colors. It is one of the inputs that decide whether the cached content lambda
            // is rebuilt.
            boolean labelsInvalid = (dirty2 & 0x380) == 256 | (dirty2 & 0x1c00) == 2048 | (dirty2 & 0x70000) == 131072
                    | composer.changed(colors);
            // contextsFlag is the rooms slot (0x380) of dirty and equals 256 when rooms changed.
            // It serves both as a content key and as part of the flags handed to the picker.
            int contextsFlag = dirty & 0x380;
            // Each masked test checks one slot for the changed value 4 shifted into place. For
            // example, (dirty & 0x70000) == 131072 is weekNumber, (dirty1 & 0x1c00000) == 8388608
            // is firstSlot and (dirty2 & 0xe) == 4 is selection. Values that have no argument
            // slot, such as title, dayLabels and weekEnd, are checked with changed or
            // changedInstance instead. Those checks run on every pass, so their slot order is
            // fixed too.
            boolean contentInvalid = (dirty & 0x70000) == 131072 | (labelsInvalid | contextsFlag == 256 | composer.changed(title))
                    | (dirty & 0x380000) == 1048576
                    | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4 | composer.changedInstance(startDate)
                    | composer.changedInstance(endDate) | (dirty1 & 0x70) == 32
                    | composer.changedInstance(dayLabels) | (dirty1 & 0xe000) == 16384 | (dirty1 & 0x70000) == 131072
                    | (dirty1 & 0x380) == 256
                    | composer.changedInstance(building) | (0x1c00000 & dirty1) == 8388608 | (0xe000000 & dirty1) == 67108864
                    | composer.changedInstance(weekEnd)
                    | (dirty2 & 0x70) == 32 | (dirty1 & 0x380000) == 1048576 | (dirty1 & 0x70000000) == 536870912
                    | (dirty2 & 0xe) == 4 | (dirty2 & 0x380000) == 1048576;
            // The content lambda captures almost every parameter. It is rebuilt when any key in
            // contentInvalid reports a change. onCoursesChanged and onRetry are not among
            // those keys.
            Object content = composer.rememberedValue();
            if (contentInvalid || content == empty) {
                // pickerVisible and labelStyle are remembered objects whose identity does not
                // change between passes, so they need no key of their own in contentInvalid.
                ClassroomWeekContent weekContent = new ClassroomWeekContent(message, building, firstSlot, selectionChanged,
                        rooms, slots, error, onRetry, onContinue, colors, weekNumber, weekIndex,
                        onWeekChanged, pickerVisible, title, weekType, freeOnly, onRefresh, courseKeys, onCoursesChanged,
                        startDate, endDate, onDateChanged, dayLabels, labelStyle, lastSlot, weekEnd, weeks, selection,
                        onSelection);
                composer.updateRememberedValue(weekContent);
                content = weekContent;
            }
            CardLayouts.showCard(modifier, null, padding, arrangement, null, null, false, null, (Function1) content,
                    composer, 24576, 490);
            // The picker branch sits in its own replaceable group, with an empty group in the else
            // branch, so the slot layout stays stable when it toggles.
            if ((Boolean) pickerVisible.getValue()) {
                composer.startReplaceableGroup(-2063315789);
                // groupCode is the id of the selected building, or null when none is chosen. It is
                // passed to the picker in the fourth position.
                String groupCode = building != null ? building.id : null;
                // The selection handler is rebuilt only when the onClassroomSelected slot reads as
                // changed.
                int selectChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged != 0 || rememberedSelect == empty) {
                    // The handler captures both onClassroomSelected and the picker flag. It is
                    // rebuilt only when the callback slot changes, because the flag object itself
                    // stays the same.
                    rememberedSelect = new ClassroomSelectHandler(0, onClassroomSelected, pickerVisible);
                    composer.updateRememberedValue(rememberedSelect);
                }
                BlockTransform selectHandler = (BlockTransform) rememberedSelect;
                Object rememberedDismiss = composer.rememberedValue();
                // Closing the picker only clears the shared flag, so the dismiss handler never
                // needs rebuilding.
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateCloser(pickerVisible, 12);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // The first three slots (buildings, campus, rooms) are passed
                // through in the same bit positions. 0x30000 marks the two handler slots.
                showBuildingPicker(buildings, campus, rooms, groupCode, selectHandler, (ContentSlot) rememberedDismiss,
                        composer, dirty & 0xe | 0x30000 | dirty & 0x70 | contextsFlag);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-2062928506);
                composer.endReplaceableGroup(false);
            }
        } else {
            // On a skip the composer moves past the slots of this group, so the remembered labels,
            // style, flag and content lambda are left exactly as they were.
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // A null result means there is no scope to restart, and then no block is stored.
        if (endRestartGroup != null) {
            // The restart block holds every argument and the original changed0, so a later
            // recomposition replays this call unchanged.
            endRestartGroup.block = new ClassroomWeekRestart(buildings, campus, rooms, building, onClassroomSelected,
                    weekNumber, weekIndex, startDate, endDate, onWeekChanged, weekType, onDateChanged, courseKeys,
                    onCoursesChanged, freeOnly, onRefresh, slots, firstSlot, lastSlot, weeks, selection,
                    selectionChanged, message, error, onRetry, onContinue, onSelection, changed0);
        }
    }

    /**
     * Resets array2, writes a translation by (n, n2) into it and then combines it with array
     * through multiplyInPlace. The result depends only on array and the two offsets, never on the
     * previous contents of array2.
     */
    public static final void transformMatrix(final float[] array, final float n, final float n2, final float[] array2) {
        // array2 is reset to identity first, so whatever it held before is discarded.
        Matrix4.setIdentity(array2);
        Matrix4.translate(array2, n, n2);
        multiplyInPlace(array, array2);
    }

    /**
     * Shows a modal sheet for one occupancy, with a colored type badge in the title, the period
     * and time line in the body and a dismiss button. occupancy must be non-null, because its type
     * is read before the restart group opens.
     */
    public static final void showClassroomDetails(
        final ClassroomOccupancy occupancy,
        final List dayPeriods,
        final Action onDismiss,
        Composer2 $composer,
        final int changed) {
        OccupancyType type = occupancy.type;
        final RuntimeComposer composer = (RuntimeComposer) $composer;
        composer.startRestartGroup(-1672897569);
        // Only two slots are tracked: occupancy by instance and dayPeriods by value. onDismiss has
        // no slot here, so a new onDismiss alone does not make the body run.
        int dirty = changed | (composer.changedInstance(occupancy) ? 4 : 2) | (composer.changed(dayPeriods) ? 32 : 16);
        // 0x93 selects bit 0 and the low bit of the first two slots, and 146 is the pattern where
        // both slots read as unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            List periods = occupancy.periods;
            // Badge colors depend on the occupancy type. Their container and content values are
            // unwrapped to raw longs so the title lambda can capture them.
            final BadgeColors badgeColors = badgeColorsFor(type, composer);
            final long containerColor = ((ColorWrapper) badgeColors.container).value;
            final long contentColor = ((ColorWrapper) badgeColors.content).value;
            // Ordinals 0 to 4 each map to a type label. Any other ordinal ends here through
            // unreachable.
            int ordinal = type.ordinal();
            int typeLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                SharedCallbacks.unreachable();
                                return;
                            }
                            typeLabel = R.string.classroom_type_other;
                        } else {
                            typeLabel = R.string.classroom_type_exam;
                        }
                    } else {
                        typeLabel = R.string.classroom_type_locked;
                    }
                } else {
                    typeLabel = R.string.classroom_type_borrowed;
                }
            } else {
                typeLabel = R.string.classroom_type_course;
            }
            final List daysOfWeek = TrackUtils.highLevelList;
            // Duplicates are removed before sorting, so the range check below counts each period
            // once.
            List sortedPeriods = CollectionUtils.sorted(CollectionUtils.distinct(periods));
            String str;
            // Formatting rules: no periods gives "". One period gives "3". Sorted [3, 4, 5] gives
            // "3–5", because 5 − 3 + 1 = 3 equals the size. [1, 3, 4] gives "1,3,4".
            if (sortedPeriods.isEmpty()) {
                str = "";
            } else if (sortedPeriods.size() == 1) {
                str = String.valueOf(((Number) CollectionUtils.first(sortedPeriods)).intValue());
            } else if (((Number) CollectionUtils.last(sortedPeriods)).intValue()
                    - ((Number) CollectionUtils.first(sortedPeriods)).intValue() + 1 == sortedPeriods.size()) {
                // consecutive periods are shown as a range
                Object first = CollectionUtils.first(sortedPeriods);
                Object last = CollectionUtils.last(sortedPeriods);
                str = first + "\u2013" + last;
            } else {
                str = CollectionUtils.joinToString(sortedPeriods, ",", null, null, null, 62);
            }
            // The start time comes from the period whose number equals the lowest entry. If
            // periods is empty or no matching Period exists, it stays null.
            Number firstPeriod = (Integer) CollectionUtils.minOrNull(periods);
            LocalTime time = null;
            LocalTime startTime;
            if (firstPeriod != null) {
                final int firstDay = firstPeriod.intValue();
                Iterator iterator = dayPeriods.iterator();
                Object next;
                // This is a linear search that takes the first Period in dayPeriods whose number
                // matches. Running off the end leaves next null, so a period number with no Period
                // gives no start time.
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (((Period) next).number != firstDay);
                Period period = (Period) next;
                if (period != null) {
                    startTime = period.start;
                } else {
                    startTime = null;
                }
            } else {
                startTime = null;
            }
            // Likewise, the end time is taken from the Period matching the highest entry.
            Number lastPeriod = (Integer) CollectionUtils.maxOrNull(periods);
            if (lastPeriod != null) {
                final int lastDay = lastPeriod.intValue();
                Iterator iterator2 = dayPeriods.iterator();
                Object next2;
                do {
                    if (!iterator2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = iterator2.next();
                } while (((Period) next2).number != lastDay);
                Period period = (Period) next2;
                if (period != null) {
                    time = period.end;
                }
            }
            String stringResource;
            // Times are shown only when both ends were found. Otherwise only the period text is
            // used.
            if (startTime != null && time != null) {
                composer.startReplaceableGroup(1509926962);
                stringResource = StateFactory.stringResource(R.string.classroom_detail_periods,
                        new Object[]{str, DateFormatter.formatTime(startTime), DateFormatter.formatTime(time)}, composer);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1510044421);
                stringResource = StateFactory.stringResource(R.string.classroom_detail_periods_only, new Object[]{str}, composer);
                composer.endReplaceableGroup(false);
            }
            // The outer group is always opened, so the optional inner fallback group sits at a
            // stable position whether or not it is entered.
            composer.startReplaceableGroup(-1336758212);
            String label = occupancy.courseName;
            // Label fallback order: label, then fallbackLabel, then the type's string resource.
            // The inner group exists only when a fallback is needed.
            if (StringUtils.isNullOrEmpty(label)) {
                composer.startReplaceableGroup(-1336757625);
                label = occupancy.note;
                if (StringUtils.isNullOrEmpty(label)) {
                    label = StateFactory.plainStringResource(typeLabel, composer);
                }
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(false);
            // The sheet takes its colors from the target style of the theme's selection colors.
            final TargetStyle colorScheme = ((ThemeColors) composer.consume(ThemeColors.local)).selectionColors.target;
            // The three lambdas are the dismiss button, the title built from the type label, the
            // two badge colors and the chosen label, and the body built from the period text, the
            // formatted time line, the occupancy and the label.
            ModalSheets.ModalDrawerSheetImpl(onDismiss,
                    ComposeLambdas.composer2Lambda(931306135, new DismissButtonContent(0, onDismiss), composer), null, null,
                    ComposeLambdas.composer2Lambda(1991392531, new ClassroomDetailTitle(typeLabel, containerColor, contentColor, label), composer),
                    ComposeLambdas.composer2Lambda(-964811342, new ClassroomDetailText(str, stringResource, occupancy, label, 6), composer),
                    colorScheme, 0L, 0L, 0L, 0L, null, composer, 1769526, 16156);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the three arguments and the original changed bits, so a
            // later rerun gets the same inputs.
            endRestartGroup.block = new DetailsRestart(occupancy, dayPeriods, onDismiss, changed, 7);
        }
    }

    /**
     * Only a ValueWrapper is converted, into a failure built from its wrapped value. Any other
     * object is returned as it is.
     */
    public static final Object unwrapValue(Object object) {
        return object instanceof ValueWrapper ? Preconditions.createFailure(((ValueWrapper) object).value) : object;
    }

    /**
     * Draws one room's card inside a scaffold. It uses a cached Boolean from matchesTrackList and
     * a cached map from periods 1 to 12 to the occupying type. list is filtered again by room
     * code, so it may also hold entries for other rooms.
     */
    public static final void showClassroomGrid(
        final Classroom buildingGroup,
        final List list,
        final Set periodStatus,
        final UiModifier modifier,
        final Action onBack,
        Composer2 $composer,
        final int changed) {
        final RuntimeComposer composer = (RuntimeComposer) $composer;
        composer.startRestartGroup(2096231796);
        int dirty = changed | (composer.changedInstance(buildingGroup) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changed(periodStatus) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 16384 : 8192);
        // period is the counter of the slot-map loop. It starts at 1 and advances only inside that
        // loop, which runs at most once per call.
        int period = 1;
        // 0x2493 covers bit 0 and the low bit of all five argument slots, and 9362 is the pattern
        // where every one of them reads as unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            final CourseColors courseColors = ((ThemeColors) composer.consume(ThemeColors.local)).courseColors;
            final String groupName = buildingGroup.id;
            int listFlag = dirty & 0x70;
            // The match flag depends on list, periodStatus and the room code, so a change to
            // any of them recomputes it.
            boolean matchInvalid = (dirty & 0x380) == 256 | (listFlag == 32 | composer.changed(groupName));
            Object matchesTrackList = composer.rememberedValue();
            EmptyMarker cacheKey = ComposerCompanion.EMPTY;
            if (matchInvalid || matchesTrackList == cacheKey) {
                matchesTrackList = TrackUtils.matchesTrackList(list, groupName, periodStatus);
                composer.updateRememberedValue(matchesTrackList);
            }
            // The cached value is cast back to Boolean, so matchesTrackList is expected to return
            // a Boolean.
            boolean matchesTracks = (Boolean) matchesTrackList;
            // The slot map ignores periodStatus, so only list or room code changes rebuild it.
            boolean slotsInvalid = listFlag == 32 | composer.changed(groupName);
            Object rememberedSlots = composer.rememberedValue();
            if (slotsInvalid || rememberedSlots == cacheKey) {
                List tracks = TrackUtils.highLevelList;
                ArrayList entries = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Room codes are compared with sameText rather than equals.
                    if (ListUtils.sameText(((ClassroomOccupancy) next).roomCode, groupName)) {
                        entries.add(next);
                    }
                }
                // periods 1..12 mapped to the type of the entry occupying them
                LinkedHashMap hashMap = new LinkedHashMap<>(12);
                rememberedSlots = hashMap;
                // The map always has keys 1 to 12, in insertion order. A period that no entry
                // covers maps to null.
                for (; period < 13; period++) {
                    Integer key = period;
                    int size = entries.size();
                    int index = 0;
                    Object found;
                    // The first entry in list order that contains the period wins, even if later
                    // entries also contain it.
                    do {
                        if (index >= size) {
                            found = null;
                            break;
                        }
                        found = entries.get(index);
                        index++;
                    } while (!((ClassroomOccupancy) found).periods.contains(period));
                    ClassroomOccupancy occupying = (ClassroomOccupancy) found;
                    hashMap.put(key, occupying != null ? occupying.type : null);
                }
                composer.updateRememberedValue(rememberedSlots);
            }
            Map slotTypes = (Map) rememberedSlots;
            Object text = composer.rememberedValue();
            if (text == cacheKey) {
                text = new TextStyleConfig(0L, TextUnits.sp(10), null, 0L, 0, 0L, 16777149);
                composer.updateRememberedValue(text);
            }
            // Like the label style in the week card, this style is built once and then reused from
            // the same remembered slot.
            final TextStyleConfig state = (TextStyleConfig) text;
            // Shifting right by 3 moves the onBack bits (13 to 15) into bits 10 to 12. That is the
            // slot for onBack's position as the fourth argument here.
            Scaffolds.ScaffoldImpl(modifier.then(Palette.primary), courseColors.accent, Dimensions.dp(20.0F), onBack, null,
                    ComposeLambdas.composer2Lambda(2095482984,
                            new ClassroomGridContent(buildingGroup, courseColors, matchesTracks, slotTypes, periodStatus, state, 0),
                            composer),
                    composer, dirty >> 3 & 0x1c00 | 0x30000, 16);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new GridRestart(buildingGroup, list, periodStatus, modifier, onBack, changed, 1);
        }
    }

    /**
     * Returns an Action that launches through a remembered launcher. No group is opened here, so
     * its remembered values take consecutive slots in whatever group the caller has open. Calling
     * it only on some passes would shift the caller's later slots.
     */
    public static final Action rememberClassroomFilter(
        final Function1 selectionLabel, Composer2 $composer) {
        final LocalKey obj = LocalsHolder.context;
        final RuntimeComposer composer = (RuntimeComposer) $composer;
        final Context obj4 = (Context) composer.consume(obj);
        final ResultSink rememberedValue = (ResultSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
        final EmptyStackTrace filterModal = new EmptyStackTrace(0);
        // The launcher factory is rebuilt only when the Context or the result sink instance
        // changes. selectionLabel is captured at build time.
        boolean invalid = composer.changedInstance(obj4) | composer.changedInstance(rememberedValue);
        Object composerFilterModal = composer.rememberedValue();
        EmptyMarker cacheKey = ComposerCompanion.EMPTY;
        if (invalid || composerFilterModal == cacheKey) {
            composerFilterModal = new FilterLauncherFactory(obj4, rememberedValue, selectionLabel, 1);
            composer.updateRememberedValue(composerFilterModal);
        }
        // The factory is passed as the launcher's callback. A rebuilt factory yields a launcher
        // that the instance check below can detect.
        ResultLauncher launcher = ComposeLambdas.rememberLauncher(filterModal, (Function1) composerFilterModal, composer, 0);
        // The returned action is rebuilt only when the launcher instance changes, so callers get a
        // stable Action across recompositions.
        boolean changedInstance = composer.changedInstance(launcher);
        Object action = composer.rememberedValue();
        if (changedInstance || action == cacheKey) {
            // FilterLaunch wraps the launcher, so running the returned Action goes through
            // whichever launcher instance was current when it was built.
            action = new FilterLaunch(launcher, 1);
            composer.updateRememberedValue(action);
        }
        return (Action) action;
    }
}
