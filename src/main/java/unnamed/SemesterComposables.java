/*
 * Composables and helpers for the semester screen and its event sheet. SemesterScreen keeps drafts
 * of the current semester in remembered state keyed on its id and launches SemesterSaveEffect on
 * them. It opens the date, copy, semester list and delete dialogs from remembered flags.
 * saveSemesterEdits normalises the drafts and, if anything differs, records one change and returns
 * the new source and semester. EventDetailSheet formats an event's time line and category before
 * showing a modal sheet. Every composable here opens a restart group, builds a change mask, skips
 * when nothing changed, and registers a restart with its arguments at the end.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import app.synotec.GokeApp;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.channels.BufferOverflow;

import static unnamed.SemesterDayComposables.SemesterCreateDialog;

/** The semester screen and card, the event detail sheet and the saving of semester edits. */
public final class SemesterComposables {
    /**
     * Bias alignments on a -1 to 1 scale: -1 pins to the start or top edge and 1 to the end or
     * bottom edge.
     */
    public static final HorizontalBias START_BIAS = new HorizontalBias(-1.0F);
    public static final HorizontalBias END_BIAS = new HorizontalBias(1.0F);
    public static final VerticalBias TOP_BIAS = new VerticalBias(-1.0F);
    public static final VerticalBias BOTTOM_BIAS = new VerticalBias(1.0F);

    /**
     * Edits the current semester: drafts of its title, start date and week count live in
     * remembered state keyed on its id, and a launched effect saves them. Flags open the date
     * picker, copy dialog, semester list and delete confirmation.
     */
    public static final void SemesterScreen(final Action onBack, Composer composer, final int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        // This group must be closed by endRestartGroup on every path, including the early exit for
        // a missing semester.
        composerChanged1.startRestartGroup(2006541626);
        // onBack's bits are 4 when it changed and 2 when not. With flags 0 and the same onBack,
        // $changed is 2, ($changed & 3) equals 2 and the body is skipped. Bit 0 of flags forces a
        // run.
        int $changed = (composerChanged1.changedInstance(onBack) ? 4 : 2) | flags;
        // Work runs only when an argument may have changed or recomposition is forced. Otherwise
        // the whole group is skipped.
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // These three come from composition locals, so they are whatever the nearest provider
            // above this screen supplies.
            Context context = (Context) composerChanged1.consume(AndroidLocals.LOCAL_CONTEXT);
            Navigator navigator = (Navigator) composerChanged1.consume(AppLocals.LOCAL_NAVIGATOR);
            ChangeSink resultSink = (ChangeSink) composerChanged1.consume(AppLocals.LOCAL_CHANGE_SINK);
            SemesterSource semesterSource = SemesterSources.current(composerChanged1);
            SemesterInfo entry = semesterSource.currentSemester();
            // The full semester list is used only by the semester list dialog further down.
            List items = semesterSource.semesters;
            if (entry == null) {
                // No semester yet: show the creation dialog instead
                composerChanged1.startReplaceGroup(-473007945);
                // Shifting by 3 and masking with 0x70 moves onBack's change bits from the first
                // parameter slot to the second, matching onBack's place among the dialog's
                // arguments.
                SemesterCreateDialog(semesterSource, onBack, composerChanged1, $changed << 3 & 0x70);
                composerChanged1.endGroup(false);
                // The early exit still closes the restart group and registers a restart, so groups
                // stay balanced and the screen recomposes with the same arguments.
                ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
                if (scopeUpdateU != null) {
                    // The restart gets the caller's flags, not $changed, so the rerun works out
                    // the change bits again.
                    scopeUpdateU.updateBlock = new RecomposeBlock(onBack, flags, 3);
                    return;
                }
                return;
            }
            // The schedule feeds both the default-schedule check and the entry count in the
            // schedule label.
            List events = entry.schedule;
            String entryId = entry.id;
            // An empty group with its own key fills the slot the creation dialog's group uses.
            // Moving between the two paths then replaces that slot instead of shifting the
            // remembered values that follow.
            composerChanged1.startReplaceGroup(-472930104);
            composerChanged1.endGroup(false);
            // Title, date, week count and the saved flag are keyed on the semester id. Switching
            // to another semester discards unsaved drafts and reloads them from the new entry.
            boolean $dirtyTitle = composerChanged1.changed(entryId);
            // Remembered slots are read strictly in call order, and EMPTY marks one never written.
            // Every pass must make the same reads in the same order, so these blocks cannot be
            // reordered or skipped.
            Object obj = composerChanged1.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if ($dirtyTitle || obj == empty) {
                // The title draft starts from the semester's stored name.
                obj = StateFactory.mutableStateOf(entry.name);
                composerChanged1.updateRememberedValue(obj);
            }
            MutableState title = (MutableState) obj;
            boolean $dirtyDate = composerChanged1.changed(entryId);
            Object result = composerChanged1.rememberedValue();
            if ($dirtyDate || result == empty) {
                result = StateFactory.mutableStateOf(entry.startDate);
                composerChanged1.updateRememberedValue(result);
            }
            MutableState date = (MutableState) result;
            boolean $dirtyWeeks = composerChanged1.changed(entryId);
            Object result2 = composerChanged1.rememberedValue();
            if ($dirtyWeeks || result2 == empty) {
                // The week count draft is an int state starting at the stored weekCount.
                result2 = Strings.rememberIntState(entry.weekCount, composerChanged1);
            }
            MutableIntState settings = (MutableIntState) result2;
            boolean $dirtySaved = composerChanged1.changed(entryId);
            Object result3 = composerChanged1.rememberedValue();
            if ($dirtySaved || result3 == empty) {
                // The saved flag starts false for every semester.
                result3 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result3);
            }
            MutableState saved = (MutableState) result3;
            // The dialog flags and the delete target are not keyed. They keep their values across
            // a change of semester.
            Object result4 = composerChanged1.rememberedValue();
            if (result4 == empty) {
                result4 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result4);
            }
            MutableState showDatePicker = (MutableState) result4;
            Object result5 = composerChanged1.rememberedValue();
            if (result5 == empty) {
                result5 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result5);
            }
            MutableState showCopyDialog = (MutableState) result5;
            Object result6 = composerChanged1.rememberedValue();
            if (result6 == empty) {
                result6 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result6);
            }
            MutableState showMoreOptions = (MutableState) result6;
            Object result7 = composerChanged1.rememberedValue();
            if (result7 == empty) {
                // deleteTarget holds the semester awaiting deletion, or null when no confirmation
                // is open.
                result7 = StateFactory.mutableStateOf(null);
                composerChanged1.updateRememberedValue(result7);
            }
            MutableState deleteTarget = (MutableState) result7;
            // The effect reads the draft, the entry and the source through updated state, so it
            // always sees current values without being restarted.
            MutableState localDate = StateFactory.rememberUpdatedState(new SemesterDraft((String) title.getValue(), (LocalDate) date.getValue(), settings.getInt()), composerChanged1);
            MutableState semesterState = StateFactory.rememberUpdatedState(entry, composerChanged1);
            MutableState sourceState = StateFactory.rememberUpdatedState(semesterSource, composerChanged1);
            // The checks are joined with | rather than ||, so every changed call runs on every
            // pass and the slot sequence stays the same.
            boolean $dirty = composerChanged1.changed(saved) | composerChanged1.changed(localDate) | composerChanged1.changed(semesterState) | composerChanged1.changedInstance(context) | composerChanged1.changedInstance(resultSink) | composerChanged1.changed(sourceState);
            Object result8 = composerChanged1.rememberedValue();
            if ($dirty || result8 == empty) {
                result8 = new SemesterSaveEffect(context, resultSink, saved, localDate, semesterState, sourceState, 1);
                composerChanged1.updateRememberedValue(result8);
            }
            // The save effect restarts only when the semester id changes. Other inputs reach it
            // through the updated-state holders above.
            Effects.launchedEffect(entryId, (BlockTransform) result8, composerChanged1);
            // The grouped course list is cached until the source or the entry changes; a draft
            // edit alone does not rebuild it.
            boolean $dirty2 = composerChanged1.changed(semesterSource) | composerChanged1.changed(entry);
            Object result9 = composerChanged1.rememberedValue();
            if ($dirty2 || result9 == empty) {
                // Entries of this semester, sorted and grouped by their group key
                ArrayList filtered = new ArrayList<>();
                for (Object item : (Iterable) semesterSource.courses) {
                    // Only courses whose semesterId equals this semester's id are kept.
                    if (Objects2.areEqual(((Course) item).semesterId, entryId)) {
                        filtered.add(item);
                    }
                }
                Iterable items2 = CollectionUtils.sortedWith(filtered, UiHelpers.comparatorChain(new SortKeySelector(28), new SortKeySelector(29), new EntryOrderComparator(0, (byte) 0)));
                // A LinkedHashMap keeps groups in the order their key first appears in the sorted
                // list, so group order follows the sort. A course without a group key is a group
                // of its own.
                LinkedHashMap map = new LinkedHashMap<>();
                // Example: sorted courses A (group g), B (no group) and C (group g) give the
                // groups [A, C] then [B].
                for (Object t : items2) {
                    String key = ((Course) t).groupKey != null ? ((Course) t).groupKey : ((Course) t).id;
                    Object value = map.get(key);
                    // Stored values are always non-null lists, so null here means the key has not
                    // been seen yet.
                    if (value == null) {
                        value = new ArrayList<>();
                        map.put(key, value);
                    }
                    ((List) value).add(t);
                }
                // The result is a list of groups, each a list of entries, and it is rebuilt only
                // when the source or the entry changes.
                result9 = CollectionUtils.toList((Iterable) map.values());
                composerChanged1.updateRememberedValue(result9);
            }
            List scheduleList = (List) result9;
            // Weeks are counted from the Monday of the start date's week, and WEEKS.between counts
            // only whole weeks. Days 0 to 6 after that Monday give week 1, and days 7 to 13 give
            // week 2.
            long currentWeek = ChronoUnit.WEEKS.between(((LocalDate) date.getValue()).with(DayOfWeek.MONDAY), LocalDate.now()) + 1L;
            String weekLabel;
            // There are three ranges. Below 1 means not started, 1 to the draft week count shows
            // "week N", and anything above the week count means the semester has ended.
            if (currentWeek < 1L) {
                // Each branch gets its label inside a group with its own key, so the three
                // branches do not share remembered slots.
                weekLabel = Strings.groupedStringResource(composerChanged1, -153720153, R.string.semester_not_started, composerChanged1, false);
            } else if (currentWeek <= settings.getInt()) {
                composerChanged1.startReplaceGroup(-153715733);
                // currentWeek lies between 1 and the draft week count here, so the cast to int
                // keeps its value.
                weekLabel = StateFactory.formattedStringResource(R.string.week_n, new Object[]{(int) currentWeek}, composerChanged1);
                composerChanged1.endGroup(false);
            } else {
                weekLabel = Strings.groupedStringResource(composerChanged1, -153717663, R.string.semester_ended, composerChanged1, false);
            }
            boolean $dirty3 = composerChanged1.changed(events);
            Object result10 = composerChanged1.rememberedValue();
            if ($dirty3 || result10 == empty) {
                // The schedule counts as default only when it equals the standard schedule. The
                // check reruns only when the schedule list changes.
                result10 = Objects2.areEqual(events, DefaultSchedules.STANDARD);
                composerChanged1.updateRememberedValue(result10);
            }
            boolean isDefaultSchedule = ((Boolean) result10).booleanValue();
            // The label combines the default or custom word with the schedule's entry count, for
            // example the custom word with 12.
            String scheduleLabel = StateFactory.formattedStringResource(R.string.semester_schedule_value,
                    new Object[]{StateFactory.stringResource(isDefaultSchedule ? R.string.semester_schedule_default
                    : R.string.semester_schedule_custom, composerChanged1), events.size()}, composerChanged1);
            // All draft states and dialog flags go into SemesterContent, so whatever it writes to
            // them shows up here on the next pass. $changed << 3 & 0x70 passes onBack's bits in
            // the second slot, as onBack is the scaffold's second argument.
            CommonComponents.ScreenScaffold(StateFactory.stringResource(R.string.edit_timetable, composerChanged1), onBack, null, null,
                    Effects.composableLambda(560945627,
                    new SemesterContent(entry, weekLabel, title, context, settings, scheduleLabel, navigator, date, showDatePicker, scheduleList, semesterSource, showMoreOptions, showCopyDialog),
                    composerChanged1), composerChanged1, $changed << 3 & 0x70 | 0x6000, 12);
            // Each branch opens a replace group with its own key and shares the endGroup below.
            // Distinct keys keep the picker's remembered values apart from the empty branch.
            if ((Boolean) showDatePicker.getValue()) {
                composerChanged1.startReplaceGroup(-153576300);
                LocalDate localDateVal = (LocalDate) date.getValue();
                Object result12 = composerChanged1.rememberedValue();
                if (result12 == empty) {
                    // The dismiss action captures only the flag holder, which never changes for
                    // this slot, so it is built once without a key.
                    result12 = new DismissAction(showDatePicker, 6);
                    composerChanged1.updateRememberedValue(result12);
                }
                ContentSlot contentSlot = (ContentSlot) result12;
                // The setter is keyed on the date holder, because a new semester id creates a new
                // holder at the keyed slot above and the setter must write into that one.
                boolean $dirty5 = composerChanged1.changed(date);
                Object result13 = composerChanged1.rememberedValue();
                if ($dirty5 || result13 == empty) {
                    result13 = new DateSetter(date, 23);
                    composerChanged1.updateRememberedValue(result13);
                }
                // The picker opens at the draft start date, not the stored one.
                CommonComponents.DatePickerDialog(localDateVal, contentSlot, (BlockTransform) result13, composerChanged1, 48);
            } else {
                composerChanged1.startReplaceGroup(-465811512);
            }
            composerChanged1.endGroup(false);
            if ((Boolean) showCopyDialog.getValue()) {
                composerChanged1.startReplaceGroup(-465743405);
                Object result14 = composerChanged1.rememberedValue();
                if (result14 == empty) {
                    // The copy's title starts empty each time the dialog enters composition.
                    result14 = StateFactory.mutableStateOf("");
                    composerChanged1.updateRememberedValue(result14);
                }
                MutableState newTitle = (MutableState) result14;
                Object result15 = composerChanged1.rememberedValue();
                if (result15 == empty) {
                    // The copy's default start is placed week count plus 8 weeks after the current
                    // start. With 18 weeks it lands 26 weeks later. It is remembered only once, so
                    // later draft edits do not move it while the dialog stays composed.
                    result15 = StateFactory.mutableStateOf(((LocalDate) date.getValue()).plusWeeks(settings.getInt() + 8L));
                    composerChanged1.updateRememberedValue(result15);
                }
                MutableState newDate = (MutableState) result15;
                Object result16 = composerChanged1.rememberedValue();
                if (result16 == empty) {
                    result16 = StateFactory.mutableStateOf(Boolean.FALSE);
                    composerChanged1.updateRememberedValue(result16);
                }
                MutableState newSaved = (MutableState) result16;
                // The shape is created again on every pass, not remembered.
                SelectionTarget dialogShape = Shapes.rounded(28.0F);
                Object result17 = composerChanged1.rememberedValue();
                if (result17 == empty) {
                    result17 = new DismissAction(showCopyDialog, 7);
                    composerChanged1.updateRememberedValue(result17);
                }
                // The confirm slot is given the current drafts, the saved flag, the entry and the
                // source. The body slot gets the copy's title, its start date and the flag for its
                // own picker.
                Dialogs.AlertDialog((ContentSlot) result17,
                        Effects.composableLambda(1620416591,
                        new DialogContent(resultSink, title, date, saved, newTitle, newDate, showCopyDialog, settings, entry,
                        semesterSource, context), composerChanged1), null, Effects.composableLambda(2108463697, new DialogText(showCopyDialog, 3), composerChanged1), TaskActions.copyDialogIcon,
                        Effects.composableLambda(693050708, new CopyDialogBody(8, newTitle, context, newDate, newSaved), composerChanged1), dialogShape, 0L, 0L, 0L,
                        0L, null, composerChanged1, 1772598, 16148);
                // The newSaved flag gates a second date picker that edits only the copy's start
                // date, not the current semester's.
                if ((Boolean) newSaved.getValue()) {
                    composerChanged1.startReplaceGroup(-153523083);
                    LocalDate localDateVal2 = (LocalDate) newDate.getValue();
                    Object result18 = composerChanged1.rememberedValue();
                    if (result18 == empty) {
                        // Both the dismiss action and the setter are remembered without keys,
                        // since newSaved and newDate are created only once in this group.
                        result18 = new DismissAction(newSaved, 2);
                        composerChanged1.updateRememberedValue(result18);
                    }
                    ContentSlot contentSlot3 = (ContentSlot) result18;
                    Object result19 = composerChanged1.rememberedValue();
                    if (result19 == empty) {
                        result19 = new DateSetter(newDate, 22);
                        composerChanged1.updateRememberedValue(result19);
                    }
                    // The nested picker opens at the copy's start date and is given only newDate
                    // to set.
                    CommonComponents.DatePickerDialog(localDateVal2, contentSlot3, (BlockTransform) result19, composerChanged1, 432);
                } else {
                    composerChanged1.startReplaceGroup(-464191576);
                }
                // The first call closes the nested picker group and the second closes the copy
                // dialog group.
                composerChanged1.endGroup(false);
                composerChanged1.endGroup(false);
            } else {
                // Even with the dialog closed, an empty group with its own key keeps the slot
                // count the same.
                composerChanged1.startReplaceGroup(-464185624);
                composerChanged1.endGroup(false);
            }
            if ((Boolean) showMoreOptions.getValue()) {
                composerChanged1.startReplaceGroup(-464040978);
                boolean $dirty8 = composerChanged1.changed(items);
                Object result23 = composerChanged1.rememberedValue();
                if ($dirty8 || result23 == empty) {
                    // The semester list is re-sorted only when it changes.
                    result23 = CollectionUtils.sortedWith(items, new SemesterComparator(14));
                    composerChanged1.updateRememberedValue(result23);
                }
                // moreList runs newest start date first, because SemesterComparator orders by
                // startDate descending.
                List moreList = (List) result23;
                SelectionTarget dialogShape = Shapes.rounded(28.0F);
                Object result20 = composerChanged1.rememberedValue();
                if (result20 == empty) {
                    result20 = new DismissAction(showMoreOptions, 3);
                    composerChanged1.updateRememberedValue(result20);
                }
                Dialogs.AlertDialog((ContentSlot) result20, Effects.composableLambda(1606166446, new DialogText(showMoreOptions, 4), composerChanged1), null, null, TaskActions.semesterListIcon,
                        Effects.composableLambda(678800563,
                        new DialogContent(moreList, entry, title, date, settings, context, semesterSource, resultSink, saved, showMoreOptions, deleteTarget), composerChanged1),
                        dialogShape, 0L, 0L, 0L, 0L, null, composerChanged1, 1769526, 16156);
                composerChanged1.endGroup(false);
            } else {
                composerChanged1.startReplaceGroup(-460171992);
                composerChanged1.endGroup(false);
            }
            // A non-null delete target opens the confirmation. Dismissing it goes through the
            // delete target state.
            SemesterInfo semesterInfo4 = (SemesterInfo) deleteTarget.getValue();
            if (semesterInfo4 == null) {
                composerChanged1.startReplaceGroup(-460106738);
                composerChanged1.endGroup(false);
            } else {
                composerChanged1.startReplaceGroup(-460106737);
                String deleteTitle = StateFactory.stringResource(R.string.semester_delete, composerChanged1);
                // The semester's name is the only format argument of the confirmation message.
                String deleteMsg = StateFactory.formattedStringResource(R.string.semester_delete_confirm, new Object[]{semesterInfo4.name}, composerChanged1);
                String deleteButtonLabel = StateFactory.stringResource(R.string.delete, composerChanged1);
                // The delete action is rebuilt whenever any captured value changes, so it never
                // acts on a stale semester or source.
                boolean $dirty7 = composerChanged1.changed(semesterInfo4) | composerChanged1.changed(entry) | composerChanged1.changed(saved) | composerChanged1.changed(semesterSource) | composerChanged1.changedInstance(context) | composerChanged1.changedInstance(resultSink);
                Object result21 = composerChanged1.rememberedValue();
                if ($dirty7 || result21 == empty) {
                    // Besides the semester to delete and the current entry, the action receives
                    // the source, the saved flag and deleteTarget.
                    result21 = new DeleteSemesterAction(semesterInfo4, entry, semesterSource, context, resultSink, saved, deleteTarget);
                    composerChanged1.updateRememberedValue(result21);
                }
                ContentSlot contentSlot5 = (ContentSlot) result21;
                Object result22 = composerChanged1.rememberedValue();
                if (result22 == empty) {
                    // Dismissing touches only deleteTarget, so this action is built once.
                    result22 = new DismissAction(deleteTarget, 5);
                    composerChanged1.updateRememberedValue(result22);
                }
                // Confirming runs the DeleteSemesterAction and dismissing runs the DismissAction
                // on deleteTarget.
                CommonComponents.ConfirmDialog(deleteTitle, deleteMsg, deleteButtonLabel, contentSlot5, (ContentSlot) result22, true, composerChanged1, 221184, 0);
                composerChanged1.endGroup(false);
            }
        } else {
            // On a skipped pass nothing is emitted again, and the UI from the previous pass stays
            // in place.
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU2 = composerChanged1.endRestartGroup();
        if (scopeUpdateU2 == null) {
            return;
        }
        // The restart reruns this screen with the same onBack and the caller's flags.
        scopeUpdateU2.updateBlock = new RecomposeBlock(onBack, flags, 4);
    }

    /**
     * then appends PaddingElement after whatever the modifier already holds, so the padding
     * follows the existing elements in the chain.
     */
    public static final Modifier withPaddingModifier(Modifier modifier) {
        return modifier.then(new PaddingElement());
    }

    /**
     * Returns the source and semester to use from now on: new ones when a change was recorded,
     * otherwise the arguments as passed.
     */
    public static final BundlePair saveSemesterEdits(SemesterInfo semester, Context ctx, SemesterSource src, ChangeSink resultSink, MutableState titleState, MutableState startDateState, MutableIntState settings, MutableState savedState) {
        // The title is trimmed before both the blank check and the comparison. '  Term 2 ' is
        // saved as 'Term 2' and equals a stored 'Term 2', so padding alone counts as no change.
        String title = StringUtils.trim((String) titleState.getValue()).toString();
        // The start date is snapped to the Monday of its Monday-to-Sunday week. A Wednesday moves
        // back 2 days and a Sunday moves back 6.
        LocalDate date = ((LocalDate) startDateState.getValue()).with(DayOfWeek.MONDAY);
        // A blank or whitespace-only title drops the whole edit, including date and week changes.
        // The original source and semester come back unchanged.
        if (!StringUtils.isBlank(title)) {
            // The stored date is compared after snapping, so picking another day in the same week
            // as the stored Monday counts as no change. With nothing changed, no change is
            // recorded and the saved flag is left alone.
            if (!title.equals(semester.name) || !Objects2.areEqual(date, semester.startDate) || settings.getInt() != semester.weekCount) {
                // The updated semester takes the trimmed title, the snapped date and the draft
                // week count.
                SemesterInfo updated = SemesterInfo.copy(semester, null, title, date, settings.getInt(), null, false, 0L, null, 497);
                // The same description text labels the change entry and is passed to record.
                String desc = ctx.getString(R.string.edit_semester_desc);
                // One timestamp is used both to build the change and to apply it, so the recorded
                // entry and the updated source agree.
                long now = System.currentTimeMillis();
                RecordChanges changeEntry = UiConstants.buildChange(src, updated, desc, now);
                // The change is recorded and the saved flag is set before the source is updated.
                // The caller receives the new source and semester as a pair.
                ChangeSink.record(resultSink, changeEntry, desc, 4);
                savedState.setValue(Boolean.TRUE);
                // applyChange receives the same change and timestamp that were recorded.
                SemesterSource updatedSource = TaskActions.applyChange(src, changeEntry, now);
                return new BundlePair(updatedSource, updated);
            }
            return new BundlePair(src, semester);
        }
        return new BundlePair(src, semester);
    }

    /**
     * Shows one event in a modal sheet with its formatted date and time line and, for some kinds,
     * a category label. An edit-mode flag is reset for each event id.
     */
    public static final void EventDetailSheet(EventEntry eventInfo, SemesterSource src, ContentSlot contentSlot, Composer composer, int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        composerChanged1.startRestartGroup(1927455296);
        // eventInfo's bits go in the first slot (4 or 2) and src's in the second (32 or 16).
        // contentSlot's slot keeps whatever the caller's flags carry.
        int $changed = flags | (composerChanged1.changed(eventInfo) ? 4 : 2) | (composerChanged1.changed(src) ? 32 : 16);
        // The body is skipped only when $changed & 0x93 equals 146, which needs bit 7 from the
        // caller besides the unchanged bits 2 and 16. With flags 0 the masked value is 18, and the
        // sheet always runs.
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 0x93) != 146)) {
            // A null event draws nothing but still closes the restart group, so the sheet can
            // reappear once an event is passed.
            if (eventInfo == null) {
                ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
                if (scopeUpdateU != null) {
                    scopeUpdateU.updateBlock = new EventSheetRestart(eventInfo, src, contentSlot, flags, 0);
                    return;
                }
                return;
            }
            // Only the dates of start and end choose the format branch; their times appear only
            // for events that are not all day.
            LocalDateTime overlapEnd = eventInfo.end;
            LocalDateTime overlapStart = eventInfo.start;
            Context context = (Context) composerChanged1.consume(AndroidLocals.LOCAL_CONTEXT);
            GokeApp app = (GokeApp) composerChanged1.consume(AppLocals.LOCAL_APP);
            Navigator navigator = (Navigator) composerChanged1.consume(AppLocals.LOCAL_NAVIGATOR);
            ChangeSink resultSink = (ChangeSink) composerChanged1.consume(AppLocals.LOCAL_CHANGE_SINK);
            Object obj = composerChanged1.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (obj == empty) {
                // The coroutine scope is remembered once and not keyed on the event, so it
                // survives a switch to another event.
                obj = Effects.rememberScope(composerChanged1);
                composerChanged1.updateRememberedValue(obj);
            }
            StableRefHolder coroutineScope = (StableRefHolder) obj;
            // The editing flag is keyed on the event id, so opening a different event starts out
            // of edit mode.
            boolean $dirty = composerChanged1.changed(eventInfo.event.id);
            Object result = composerChanged1.rememberedValue();
            if ($dirty || result == empty) {
                result = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result);
            }
            MutableState isEditing = (MutableState) result;
            // Colors come from the light scheme's composition local.
            ColorSchemeData colors = (ColorSchemeData) composerChanged1.consume(MaterialColorSchemes.lightLocalScheme);
            LocalDate startDate = overlapStart.toLocalDate();
            LocalDate endDate = overlapEnd.toLocalDate();
            String timeLine;
            // All-day events show dates only: one date, or "start – end" across days, followed by
            // " · " and the all-day label.
            if (eventInfo.allDay) {
                composerChanged1.startReplaceGroup(1403463280);
                String datesText;
                if (Objects2.areEqual(startDate, endDate)) {
                    datesText = DateFormatter.formatDate(context, startDate);
                } else {
                    String startDateStr = DateFormatter.formatDate(context, startDate);
                    datesText = Strings.concat(startDateStr, " \u2013 ", DateFormatter.formatDate(context, endDate));
                }
                // The all-day label is loaded inside this branch's group, so its string slot
                // exists only for all-day events.
                String allDayLabel = StateFactory.stringResource(R.string.event_detail_all_day, composerChanged1);
                timeLine = new StringBuilder(datesText).append(" \u00b7 ").append(allDayLabel).toString();
                composerChanged1.endGroup(false);
            } else if (Objects2.areEqual(startDate, endDate)) {
                composerChanged1.startReplaceGroup(1403820586);
                composerChanged1.endGroup(false);
                // Same-day timed events read as the date and a space, then the start time, an en
                // dash and the end time, with no spaces around the dash.
                timeLine = Strings.join(DateFormatter.formatDate(context, startDate), " ", DateFormatter.formatTime(overlapStart), "\u2013", DateFormatter.formatTime(overlapEnd));
            } else {
                composerChanged1.startReplaceGroup(1403914857);
                composerChanged1.endGroup(false);
                String startDateStr = DateFormatter.formatDate(context, startDate);
                String startTimeStr = DateFormatter.formatTime(overlapStart);
                String endDateStr = DateFormatter.formatDate(context, endDate);
                String endTimeStr = DateFormatter.formatTime(overlapEnd);
                // Multi-day timed events read as start date and time, a spaced en dash, then end
                // date and time.
                timeLine = Strings.join(Strings.join(startDateStr, " ", startTimeStr, " \u2013 ", endDateStr), " ", endTimeStr);
            }
            // Ordinal 0 gets no category label, 1 gets the exam label and 2 gets the countdown
            // label. Any other ordinal calls Nothing.fail() and returns without showing the sheet.
            int ordinal = eventInfo.event.kind.ordinal();
            String categoryLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composerChanged1.startReplaceGroup(1153671114);
                        composerChanged1.endGroup(false);
                        Nothing.fail();
                        return;
                    }
                    categoryLabel = Strings.groupedStringResource(composerChanged1, 1153674663, R.string.kind_countdown, composerChanged1, false);
                } else {
                    categoryLabel = Strings.groupedStringResource(composerChanged1, 1153672418, R.string.kind_exam, composerChanged1, false);
                }
            } else {
                // Kind 0 opens and closes an empty group with its own key, so its slot differs
                // from those of the two label branches.
                composerChanged1.startReplaceGroup(1404246525);
                composerChanged1.endGroup(false);
                categoryLabel = null;
            }
            // Only the top corners are rounded, both at 28.
            Sheets.ModalSheet(contentSlot, null, UiHelpers.rememberSheetState(composerChanged1), 0.0F, false, Shapes.roundedTop(28.0F, 28.0F), 0L, 0L, 0L, null, null, null,
                    Effects.composableLambda(-101788766, new EventSheetContent(timeLine, eventInfo, colors, categoryLabel, startDate, isEditing, context, resultSink, src, contentSlot, coroutineScope, app, navigator), composerChanged1), composerChanged1, 6,
                    8154);
        } else {
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU2 = composerChanged1.endRestartGroup();
        if (scopeUpdateU2 != null) {
            // The restart reuses the same event, source and slot with the caller's flags.
            scopeUpdateU2.updateBlock = new EventSheetRestart(eventInfo, src, contentSlot, flags, 1);
        }
    }

    /**
     * Draws a row of two texts: the first string in the theme's title style and primary text
     * color, the second in body style and secondary color.
     */
    public static final void TitleSubtitleText(final String currentWeekLabel, final String memberVersion, final Composer composer, final int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        composerChanged1.startRestartGroup(1615739364);
        int $changed = flags | (composerChanged1.changed(currentWeekLabel) ? 4 : 2) | (composerChanged1.changed(memberVersion) ? 32 : 16);
        // Unchanged strings give 2 | 16 = 18, and $changed & 0x13 is then 18, so the row is
        // skipped. The force bit makes it 19, which forces a run.
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
            // The row gets 4 of vertical padding, and its children are centred vertically.
            Modifier modifierH = Objects2.paddingVertical(RowModifier.INSTANCE, 0.0F, 4.0F, 1);
            Alignment horizontalAlignment = UiConstants.centerVertically;
            MeasurePolicy measurePolicyA = RowLayout.measurePolicy(Arrangements.START, horizontalAlignment, composerChanged1, 48);
            // The key hash is read before the node is emitted, so the node is tagged with the hash
            // of this position.
            int hashCode = Long.hashCode(composerChanged1.compositeKeyHash);
            LocalValueMap localMap = composerChanged1.currentLocals();
            // The modifier is materialized against this composer before the node starts and is
            // applied after the layout properties.
            Modifier materialized = TaskActions.materializeModifier(composerChanged1, modifierH);
            // Emit the row node and apply its layout properties
            composerChanged1.startReusableNode();
            // inserting is true on first composition, when a new layout node is created; later
            // passes reuse the existing node.
            if (composerChanged1.inserting) {
                composerChanged1.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composerChanged1.useNode();
            }
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setMeasurePolicy, measurePolicyA);
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setLocals, localMap);
            // The composite key hash is stored on the node so saved state can be matched to this
            // position.
            Integer num = hashCode;
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setKeyHash, num);
            StateFactory.applyKeyHash(composerChanged1);
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setModifier, materialized);
            CompositionLocalKey themeKey = ThemeColors.local;
            TextStyle titleStyle = ((ThemeColors) composerChanged1.consume(themeKey)).typography.titleStyle;
            long titleColor = ((ThemeColors) composerChanged1.consume(themeKey)).colors.primaryText;
            // The week label keeps its natural width plus 16 of end padding.
            TextLabels.text(currentWeekLabel, Objects2.paddingEnd(EmptyModifier.INSTANCE, 0.0F, 0.0F, 16.0F, 0.0F, 11), titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerChanged1,
                    $changed & 0xe | 0x30, 0, 131064);
            TextStyle subtitleStyle = ((ThemeColors) composerChanged1.consume(themeKey)).typography.bodyStyle;
            long subtitleColor = ((ThemeColors) composerChanged1.consume(themeKey)).colors.secondaryText;
            // The subtitle takes the remaining row width through a weight of 1 with fill.
            TextLabels.text(memberVersion, new WeightElement(1.0F, true), subtitleColor, 0L, null, 0L, null, new TextAlignValue(6), 0L, 0, false, 0, 0, subtitleStyle, composerChanged1, $changed >> 3 & 0xe,
                    0, 130040);
            // This closes the node group opened by startReusableNode.
            composerChanged1.endGroup(true);
        } else {
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateBlock = new LabelRowRestart(flags, 2, currentWeekLabel, memberVersion);
        }
    }

    /**
     * Draws the semester card as a tinted container whose content is built by SemesterCardContent.
     */
    public static final void SemesterCard(final SemesterInfo entry, Composer composer, int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        composerChanged1.startRestartGroup(-1538882121);
        int $changed = (composerChanged1.changed(entry) ? 4 : 2) | flags;
        // The same skip rule as the screen applies: the card reruns when entry changes or bit 0
        // forces it.
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Context context = (Context) composerChanged1.consume(AndroidLocals.LOCAL_CONTEXT);
            GokeApp app = (GokeApp) composerChanged1.consume(AppLocals.LOCAL_APP);
            Navigator navigator = (Navigator) composerChanged1.consume(AppLocals.LOCAL_NAVIGATOR);
            ChangeSink resultSink = (ChangeSink) composerChanged1.consume(AppLocals.LOCAL_CHANGE_SINK);
            Object obj = composerChanged1.rememberedValue();
            if (obj == ComposerCompanion.EMPTY) {
                // The coroutine scope is remembered once for as long as the card stays in the
                // composition.
                obj = Effects.rememberScope(composerChanged1);
                composerChanged1.updateRememberedValue(obj);
            }
            StableRefHolder coroutineScope = (StableRefHolder) obj;
            ObservableValue settingsFlow = app.core().settingsFlow;
            // The settings flow's current value is the initial state, so the first frame already
            // has real settings.
            MutableState settingsOverrideState = CoroutineUtils.collectAsState(settingsFlow, settingsFlow.getValue(), composerChanged1, 0, 0);
            // The card background is the theme's surface tint at 45% alpha.
            CommonComponents.CardContainer(null, ColorWrapper.copyWithAlpha(((ThemeColors) composerChanged1.consume(ThemeColors.local)).colors.surfaceTint, 0.45F), null, null, null,
                    Effects.composableLambda(-1376324541, new SemesterCardContent(navigator, entry, context, settingsOverrideState, coroutineScope, app, resultSink), composerChanged1), composerChanged1, 196608, 29);
        } else {
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
        if (scopeUpdateU != null) {
            // The restart passes the caller's flags and the same entry.
            scopeUpdateU.updateBlock = new CardRestart(flags, 15, entry);
        }
    }

    // Bit 0 of defaultsMask drops the first capacity to 0, a clear bit 1 sets the second one to 16
    public static SharedFlowState createSharedFlow(int defaultsMask, BufferOverflow onBufferOverflow) {
        // The defaults are an extra buffer capacity of 1 and a replay of 0. Mask 0 gives replay 16
        // plus extra 1, a buffer of 17.
        int extraBufferCapacity = 1;
        int replay = 0;
        // Example: mask 1 gives extra 0 and replay 16, a buffer of 16. Mask 2 gives extra 1 and
        // replay 0, a buffer of 1.
        if ((defaultsMask & 1) != 0) {
            extraBufferCapacity = 0;
        }
        if ((defaultsMask & 2) == 0) {
            replay = 16;
        }
        // With both capacities at 0, as with mask 3, only SUSPEND is accepted. Any other overflow
        // strategy throws IllegalArgumentException.
        if (extraBufferCapacity <= 0 && replay <= 0) {
            // When either capacity is positive, any overflow strategy passes.
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
            }
        }
        int bufferCapacity0 = replay + extraBufferCapacity;
        // An overflowing sum saturates at Integer.MAX_VALUE instead of going negative.
        if (bufferCapacity0 < 0) {
            bufferCapacity0 = Integer.MAX_VALUE;
        }
        // replay itself is not passed on; it survives only inside the total, as the total minus
        // extraBufferCapacity.
        return new SharedFlowState(extraBufferCapacity, bufferCapacity0, onBufferOverflow);
    }

    /**
     * Each call builds a new Paint and wraps it, so nothing is shared between calls.
     */
    public static final PaintHolder createTextPaint() {
        // Flag 7 combines ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG.
        return new PaintHolder(new Paint(7));
    }
}
