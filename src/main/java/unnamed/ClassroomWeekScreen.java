/*
 * ClassroomWeekScreen builds a classroom browser in Compose: it loads buildings, derives the
 * campus list, narrows buildings to the chosen campus, and resolves the selected building and
 * room. It also computes the start date of the shown week and launches effects that fill the rooms
 * and usage maps and prefetch usage. It then renders a scaffold with a title, back action and
 * content, plus an optional details dialog. The remembered state holders are shared: effects and
 * the content lambda write them, and each write drives recomposition here. Every rememberedValue
 * and changed call occupies a positional slot, so their order must stay the same on every pass.
 * The static helpers map a week number to a date, clear a slot-table entry with a check, and drop
 * Invalidation entries from a list sorted by location.
 */
package unnamed;

import android.content.Context;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.synotec.GokeApp;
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ClassroomWeekScreen implements Decoder, CompositeDecoder {
    /**
     * Caption style built once in the static block from two sp sizes, 12 and 16.
     */
    public static final TextStyle captionTextStyle2;
    /**
     * Same TextStyle instance as captionTextStyle2, not a copy.
     */
    public static final TextStyle captionStyle2;
    /**
     * Stroke of width 1f, created once in the static block.
     */
    public static final Stroke dividerStroke;

    /**
     * Composable entry point: `changed` carries the caller's bits for onBack, which are merged
     * into dirty to decide whether the body can be skipped; at the end a restart block is
     * registered that reruns this function with the same onBack and changed.
     */
    public static final void ClassroomScreen(Action onBack, Composer composer, int changed) {
        ComposerImpl dt = (ComposerImpl) composer;
        dt.startRestartGroup(-118514521);
        // Bits 0x6 record onBack as changed (4) or the same instance as last time (2); the
        // caller's changed bits are OR-ed on top.
        int dirty = (dt.changedInstance(onBack) ? 4 : 2) | changed | 0x30;
        // Bits 0x30 are always set in dirty, so the masked value equals 18 only when bit 0x2 is
        // set and bit 0x1 is clear. With changed = 0 and dt.changedInstance(onBack) false, dirty is 0x32 and
        // 0x32 & 0x13 is 18; with dt.i true, dirty is 0x34 and the mask gives 16.
        if (dt.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Each consume reads the nearest provided value, and this scope recomposes when that
            // provider changes.
            Context context = (Context) dt.consume(CompositionLocals.localContext);
            GokeApp app = (GokeApp) dt.consume(AppLocals.LOCAL_APP);
            Navigator navigator = (Navigator) dt.consume(AppLocals.LOCAL_NAVIGATOR);
            ChangeSink controller = (ChangeSink) dt.consume(AppLocals.LOCAL_CHANGE_SINK);
            // The slot holds the EMPTY marker only before a value is stored, so the coroutine
            // scope is created on the first pass and reused after that.
            Object scopeSlot = dt.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (scopeSlot == empty) {
                scopeSlot = Effects.coroutineScope(dt);
                dt.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            StateFlow jxfwFlow = app.getJxfw().getState();
            // The flow's current value is the initial state, so the first frame already has login
            // state without waiting for an emission.
            MutableState jxfwState = Effects.collectAsState(jxfwFlow, jxfwFlow.getValue(), dt, 0, 0);
            SemesterSource semesterSource = SemesterLocals.getResolvedSemester(dt);
            LocalDate selectedDate = (LocalDate) SemesterLocals.getSelectedWeekDate(dt).getValue();
            SemesterInfo semester = semesterSource.definiteSemester();
            boolean semesterChanged = dt.changed(semester);
            Object calendarSlot = dt.rememberedValue();
            // The calendar is rebuilt only when the semester instance changes; with no semester it
            // stays null, and weekDate and the week lookup below fall back to their defaults.
            if (semesterChanged || calendarSlot == empty) {
                if (semester != null) {
                    calendarSlot = new SemesterCalendar(semester);
                } else {
                    calendarSlot = null;
                }
                dt.updateRememberedValue(calendarSlot);
            }
            SemesterCalendar calendar = (SemesterCalendar) calendarSlot;
            // changed(semester) is called a second time on purpose: each changed call consumes its
            // own slot, so removing it would shift every later slot.
            boolean periodsChanged = dt.changed(semester);
            Object periodsSlot = dt.rememberedValue();
            if (periodsChanged || periodsSlot == empty) {
                List sourcePeriods;
                // With no semester, or a semester whose periods field is null, the default periods
                // are used; either way the list is sorted with PeriodOrder(10) and stored.
                if (semester == null || (sourcePeriods = semester.periods) == null) {
                    sourcePeriods = DefaultSemester.periods;
                }
                periodsSlot = CollectionUtils.sortedWith(sourcePeriods, new PeriodOrder(10));
                dt.updateRememberedValue(periodsSlot);
            }
            List periods = (List) periodsSlot;
            int weekCount;
            if (semester != null) {
                weekCount = semester.weekCount;
            } else {
                // Without a semester the week range is taken as 1 to 20.
                weekCount = 20;
            }
            boolean currentWeekKeysChanged = dt.changed(calendar) | dt.changed(selectedDate) | dt.changed(weekCount);
            Object currentWeekSlot = dt.rememberedValue();
            if (currentWeekKeysChanged || currentWeekSlot == empty) {
                // The week containing selectedDate is clamped into 1..weekCount, so with weekCount
                // 20 a weekOf result of 23 becomes 20 and 0 becomes 1; with no calendar the week
                // is 1.
                currentWeekSlot = calendar != null ? Ranges.coerceIn(calendar.weekOf(selectedDate), 1, weekCount) : 1;
                dt.updateRememberedValue(currentWeekSlot);
            }
            int currentWeek = ((Number) currentWeekSlot).intValue();
            Object buildingsSlot = dt.rememberedValue();
            // The states from here to selectedSlotState are plain remembered MutableStates: they
            // survive recomposition but are not saved like the rememberSaveable ones below.
            EmptyList emptyList = EmptyList.INSTANCE;
            if (buildingsSlot == empty) {
                buildingsSlot = StateFactory.mutableStateOf(emptyList);
                dt.updateRememberedValue(buildingsSlot);
            }
            MutableState buildingsState = (MutableState) buildingsSlot;
            Object loadingSlot = dt.rememberedValue();
            if (loadingSlot == empty) {
                loadingSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                dt.updateRememberedValue(loadingSlot);
            }
            MutableState isLoadingState = (MutableState) loadingSlot;
            Object courseSlot = dt.rememberedValue();
            if (courseSlot == empty) {
                courseSlot = StateFactory.mutableStateOf(null);
                dt.updateRememberedValue(courseSlot);
            }
            MutableState selectedCourseState = (MutableState) courseSlot;
            Object slotSlot = dt.rememberedValue();
            if (slotSlot == empty) {
                slotSlot = StateFactory.mutableStateOf(null);
                dt.updateRememberedValue(slotSlot);
            }
            MutableState selectedSlotState = (MutableState) slotSlot;
            // No keys are given, so the ClassroomStateInit(26) object is created once and
            // rememberSaveable restores the campus from saved state when there is one.
            Object[] campusKeys = new Object[0];
            Object campusInit = dt.rememberedValue();
            if (campusInit == empty) {
                campusInit = new ClassroomStateInit(26);
                dt.updateRememberedValue(campusInit);
            }
            MutableState selectedCampusState = (MutableState) StateFactory.rememberSaveable(campusKeys, (ContentSlot) campusInit, dt, 48);
            Object[] buildingKeys = new Object[0];
            Object buildingInit = dt.rememberedValue();
            if (buildingInit == empty) {
                buildingInit = new ClassroomStateInit(27);
                dt.updateRememberedValue(buildingInit);
            }
            MutableState selectedBuildingIdState = (MutableState) StateFactory.rememberSaveable(buildingKeys, (ContentSlot) buildingInit, dt, 48);
            Object[] weekKeys = new Object[0];
            boolean currentWeekChanged = dt.changed(currentWeek);
            Object weekInit = dt.rememberedValue();
            if (currentWeekChanged || weekInit == empty) {
                // The init object captures currentWeek and is rebuilt whenever currentWeek
                // changes.
                weekInit = new IntStateInit(currentWeek, 1);
                dt.updateRememberedValue(weekInit);
            }
            MutableIntState weekState = (MutableIntState) StateFactory.rememberSaveable(weekKeys, (ContentSlot) weekInit, dt, 0);
            Object[] dayKeys = new Object[0];
            boolean selectedDateChanged = dt.changedInstance(selectedDate);
            Object dayInit = dt.rememberedValue();
            if (selectedDateChanged || dayInit == empty) {
                // The init object captures selectedDate and is rebuilt whenever a different date
                // instance arrives.
                dayInit = new IntStateInit(selectedDate, 1);
                dt.updateRememberedValue(dayInit);
            }
            MutableIntState dayState = (MutableIntState) StateFactory.rememberSaveable(dayKeys, (ContentSlot) dayInit, dt, 0);
            Object selectionSlot = dt.rememberedValue();
            if (selectionSlot == empty) {
                // Selection starts as the empty set and lives only in memory.
                selectionSlot = StateFactory.mutableStateOf(EmptySet.INSTANCE);
                dt.updateRememberedValue(selectionSlot);
            }
            MutableState selectionState = (MutableState) selectionSlot;
            Object[] viewModeKeys = new Object[0];
            Object viewModeInit = dt.rememberedValue();
            if (viewModeInit == empty) {
                viewModeInit = new ClassroomStateInit(28);
                dt.updateRememberedValue(viewModeInit);
            }
            MutableState viewModeState = (MutableState) StateFactory.rememberSaveable(viewModeKeys, (ContentSlot) viewModeInit, dt, 48);
            Object roomsByBuildingSlot = dt.rememberedValue();
            // The rooms map and the usage map both start as the same empty map instance.
            Map emptyMap = EmptyMap.INSTANCE;
            if (roomsByBuildingSlot == empty) {
                roomsByBuildingSlot = StateFactory.mutableStateOf(emptyMap);
                dt.updateRememberedValue(roomsByBuildingSlot);
            }
            MutableState roomsByBuildingState = (MutableState) roomsByBuildingSlot;
            Object usageStateSlot = dt.rememberedValue();
            if (usageStateSlot == empty) {
                usageStateSlot = StateFactory.mutableStateOf(emptyMap);
                dt.updateRememberedValue(usageStateSlot);
            }
            MutableState usageState = (MutableState) usageStateSlot;
            Object roomsLoadingSlot = dt.rememberedValue();
            if (roomsLoadingSlot == empty) {
                roomsLoadingSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                dt.updateRememberedValue(roomsLoadingSlot);
            }
            MutableState roomsLoadingState = (MutableState) roomsLoadingSlot;
            Object roomsErrorSlot = dt.rememberedValue();
            if (roomsErrorSlot == empty) {
                roomsErrorSlot = StateFactory.mutableStateOf(null);
                dt.updateRememberedValue(roomsErrorSlot);
            }
            MutableState roomsErrorState = (MutableState) roomsErrorSlot;
            Object usageErrorSlot = dt.rememberedValue();
            if (usageErrorSlot == empty) {
                usageErrorSlot = StateFactory.mutableStateOf(null);
                dt.updateRememberedValue(usageErrorSlot);
            }
            MutableState usageErrorState = (MutableState) usageErrorSlot;
            // A single constant null key, so the key input of this saveable never changes.
            Object[] roomKeysInit = {null};
            Object roomInit = dt.rememberedValue();
            if (roomInit == empty) {
                roomInit = new ClassroomStateInit(29);
                dt.updateRememberedValue(roomInit);
            }
            MutableState selectedRoomIdState = (MutableState) StateFactory.rememberSaveable(roomKeysInit, (ContentSlot) roomInit, dt, 0);
            Object[] filterKeys = new Object[0];
            Object filterInit = dt.rememberedValue();
            if (filterInit == empty) {
                filterInit = new ClassroomStateInit(0);
                dt.updateRememberedValue(filterInit);
            }
            MutableState filterState = (MutableState) StateFactory.rememberSaveable(filterKeys, (ContentSlot) filterInit, dt, 48);
            Object dialogSlot = dt.rememberedValue();
            if (dialogSlot == empty) {
                dialogSlot = StateFactory.mutableStateOf(null);
                dt.updateRememberedValue(dialogSlot);
            }
            MutableState dialogItemState = (MutableState) dialogSlot;
            Object refreshSlot = dt.rememberedValue();
            // The refresh counter starts at 0; bumping it restarts the buildings load through
            // refreshKey.
            MutableIntState refreshCounter = (MutableIntState) (refreshSlot == empty ? StateFactory.newIntState(0, dt) : refreshSlot);
            Boolean loggedIn = ((JxfwState) jxfwState.getValue()).isLoggedIn();
            Integer refreshKey = refreshCounter.getIntValue();
            // The load lambda is rebuilt when jxfwState, app or selectedCampusState change; it
            // receives the buildings, loading, selection and campus states so it can write them.
            boolean loadKeysChanged = dt.changed(jxfwState) | dt.changedInstance(app) | dt.changed(selectedCampusState);
            Object loadEffect = dt.rememberedValue();
            if (loadKeysChanged || loadEffect == empty) {
                loadEffect = new BuildingsLoad(app, jxfwState, isLoadingState, selectedCourseState, selectedSlotState, refreshCounter, buildingsState, selectedCampusState, null);
                dt.updateRememberedValue(loadEffect);
            }
            // The effect is keyed on the login flag and the refresh counter, so logging in or out,
            // or bumping the counter, reruns the buildings load.
            Effects.launchedEffect(loggedIn, refreshKey, (ContentLambda2) loadEffect, dt);
            boolean buildingsChanged = dt.changed((List) buildingsState.getValue());
            Object campusesSlot = dt.rememberedValue();
            // The campus list is rebuilt only when the buildings list changes. Blank campus names
            // are dropped and repeats removed in first-seen order, so ["North", " ", "North",
            // "South"] gives ["North", "South"].
            if (buildingsChanged || campusesSlot == empty) {
                Iterable buildings = (List) buildingsState.getValue();
                ArrayList campusNames = new ArrayList<>();
                for (Building candidate : (Iterable<Building>) buildings) {
                    String campus = candidate.campus;
                    if (StringOps.isBlank(campus)) {
                        campus = null;
                    }
                    if (campus != null) {
                        campusNames.add(campus);
                    }
                }
                campusesSlot = CollectionUtils.distinct(campusNames);
                dt.updateRememberedValue(campusesSlot);
            }
            List campuses = (List) campusesSlot;
            // a saved campus that no longer exists falls back to the first one
            String selectedCampus = (String) selectedCampusState.getValue();
            if (selectedCampus != null) {
                if (!campuses.contains(selectedCampus)) {
                    selectedCampus = null;
                }
                if (selectedCampus == null) {
                    selectedCampus = (String) CollectionUtils.firstOrNull(campuses);
                }
            } else {
                selectedCampus = (String) CollectionUtils.firstOrNull(campuses);
            }
            // With no campuses at all, selectedCampus stays null and the filter below keeps every
            // building.
            boolean filterKeysChanged = dt.changed((List) buildingsState.getValue()) | dt.changed(selectedCampus);
            Object campusBuildingsSlot = dt.rememberedValue();
            if (filterKeysChanged || campusBuildingsSlot == empty) {
                // A null campus means no filtering: the full buildings list itself is stored.
                if (selectedCampus == null) {
                    campusBuildingsSlot = (List) buildingsState.getValue();
                } else {
                    Iterable allBuildings = (List) buildingsState.getValue();
                    ArrayList matching = new ArrayList<>();
                    campusBuildingsSlot = matching;
                    // Buildings are matched by exact campus string, so only buildings whose campus
                    // equals the resolved campus are kept.
                    for (Object candidate : allBuildings) {
                        if (Objects2.areEqual(((Building) candidate).campus, selectedCampus)) {
                            matching.add(candidate);
                        }
                    }
                }
                dt.updateRememberedValue(campusBuildingsSlot);
            }
            List campusBuildings = (List) campusBuildingsSlot;
            String selectedBuildingId = (String) selectedBuildingIdState.getValue();
            boolean campusBuildingsChanged = dt.changed(campusBuildings);
            boolean buildingKeysChanged = dt.changed(selectedBuildingId) | campusBuildingsChanged;
            Object buildingSlot = dt.rememberedValue();
            // This walks the campus buildings in order and stops at the first whose id equals the
            // saved id. With ids [a, b, c] and saved id b it yields b; with an empty campus list
            // the result is null.
            if (buildingKeysChanged || buildingSlot == empty) {
                Iterator buildingIterator = campusBuildings.iterator();
                Object found;
                do {
                    if (!buildingIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = buildingIterator.next();
                } while (!Objects2.areEqual(((Building) found).id, (String) selectedBuildingIdState.getValue()));
                buildingSlot = (Building) found;
                // An id that is not in this campus, including a null id, falls back to firstOrNull of
                // the campus buildings.
                if (buildingSlot == null) {
                    buildingSlot = (Building) CollectionUtils.firstOrNull(campusBuildings);
                }
                dt.updateRememberedValue(buildingSlot);
            }
            Building building = (Building) buildingSlot;
            // Reading the week value here subscribes this scope, so changing the week recomputes
            // weekStart.
            int week = weekState.getIntValue();
            boolean calendarChanged = dt.changed(calendar);
            boolean weekDateKeysChanged = dt.changed(week) | calendarChanged;
            Object weekStartSlot = dt.rememberedValue();
            if (weekDateKeysChanged || weekStartSlot == empty) {
                // weekDate is handed the possibly null calendar and turns the week number into the
                // date of that week's first day.
                weekStartSlot = weekDate(calendar, weekState.getIntValue());
                dt.updateRememberedValue(weekStartSlot);
            }
            LocalDate weekStart = (LocalDate) weekStartSlot;
            Object roomsRefreshSlot = dt.rememberedValue();
            // A separate counter for room reloads, also starting at 0 and passed into the rooms
            // effect.
            MutableIntState roomsRefreshCounter = (MutableIntState) (roomsRefreshSlot == empty ? StateFactory.newIntState(0, dt) : roomsRefreshSlot);
            // Any change to the login flag, building id, week start or buildings refresh counter
            // restarts the rooms load.
            Object[] roomsEffectKeys = {((JxfwState) jxfwState.getValue()).isLoggedIn(), building != null ? building.id : null, weekStart, refreshCounter.getIntValue()};
            // The rooms lambda is rebuilt only when the building, app or weekStart instance
            // changes.
            boolean roomsEffectKeysChanged = dt.changedInstance(building) | dt.changedInstance(app) | dt.changedInstance(weekStart);
            Object roomsEffect = dt.rememberedValue();
            if (roomsEffectKeysChanged || roomsEffect == empty) {
                roomsEffect = new RoomsLoad(building, app, weekStart, roomsLoadingState, roomsErrorState, usageErrorState, refreshCounter, roomsRefreshCounter, roomsByBuildingState, usageState, null);
                dt.updateRememberedValue(roomsEffect);
            }
            Effects.launchedEffect(roomsEffectKeys, (ContentLambda2) roomsEffect, dt);
            Map roomsByBuilding = (Map) roomsByBuildingState.getValue();
            boolean buildingChanged = dt.changed(building);
            boolean roomsKeysChanged = dt.changed(roomsByBuilding) | buildingChanged;
            Object roomsSlot = dt.rememberedValue();
            // The rooms map is keyed by building id; no building or no entry yet gives the empty
            // list, so the content always gets a non-null list.
            if (roomsKeysChanged || roomsSlot == empty) {
                List buildingRooms;
                if (building != null) {
                    buildingRooms = (List) ((Map) roomsByBuildingState.getValue()).get(building.id);
                } else {
                    buildingRooms = null;
                }
                if (buildingRooms == null) {
                    buildingRooms = emptyList;
                }
                dt.updateRememberedValue(buildingRooms);
                roomsSlot = buildingRooms;
            }
            List rooms = (List) roomsSlot;
            Map usageByKey = (Map) usageState.getValue();
            boolean usageKeysChanged = dt.changed(building) | dt.changed(weekStart);
            boolean usageChanged = dt.changed(usageByKey) | usageKeysChanged;
            Object usageSlot = dt.rememberedValue();
            // Usage is cached per building and week under a BundlePair of building id and
            // weekStart. A missing pair, for example a week not loaded yet, gives the empty map.
            if (usageChanged || usageSlot == empty) {
                Map weekUsage;
                if (building != null) {
                    Map allUsage = (Map) usageState.getValue();
                    String buildingId = building.id;
                    weekUsage = (Map) allUsage.get(new BundlePair(buildingId, weekStart));
                } else {
                    weekUsage = null;
                }
                if (weekUsage == null) {
                    weekUsage = emptyMap;
                }
                dt.updateRememberedValue(weekUsage);
                usageSlot = weekUsage;
            }
            Map usage = (Map) usageSlot;
            String selectedRoomId = (String) selectedRoomIdState.getValue();
            boolean roomsChanged = dt.changed(rooms);
            boolean roomKeysChanged = dt.changed(selectedRoomId) | roomsChanged;
            Object roomSlot = dt.rememberedValue();
            if (roomKeysChanged || roomSlot == empty) {
                String roomId = (String) selectedRoomIdState.getValue();
                // A null room id yields no room. Unlike the building, an id not found among the
                // current rooms also yields null, with no fallback to the first room.
                if (roomId != null) {
                    Iterator roomIterator = rooms.iterator();
                    while (true) {
                        Object candidate;
                        if (roomIterator.hasNext()) {
                            candidate = roomIterator.next();
                            if (!Objects2.areEqual(((Classroom) candidate).id, roomId)) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        roomSlot = (Classroom) candidate;
                        break;
                    }
                } else {
                    roomSlot = null;
                }
                dt.updateRememberedValue(roomSlot);
            }
            Classroom classroom = (Classroom) roomSlot;
            Boolean usageLoggedIn = ((JxfwState) jxfwState.getValue()).isLoggedIn();
            String usageBuildingId = building != null ? building.id : null;
            // The prefetch restarts when the login flag, building id, week number or week count
            // changes.
            Object[] usageEffectKeys = new Object[4];
            usageEffectKeys[0] = usageLoggedIn;
            usageEffectKeys[1] = usageBuildingId;
            usageEffectKeys[2] = weekState.getIntValue();
            usageEffectKeys[3] = weekCount;
            // The prefetch lambda is rebuilt when the building, jxfwState, weekState, weekCount,
            // calendar or app changes, and it gets usageState so it can write fetched usage into
            // the shared map.
            boolean usageEffectKeysChanged = dt.changedInstance(building) | dt.changed(jxfwState) | dt.changed(weekState) | dt.changed(weekCount) | dt.changedInstance(calendar) | dt.changedInstance(app);
            Object usageEffect = dt.rememberedValue();
            if (usageEffectKeysChanged || usageEffect == empty) {
                usageEffect = new NextWeekUsagePrefetch(building, weekCount, jxfwState, weekState, calendar, usageState, app, null);
                dt.updateRememberedValue(usageEffect);
            }
            Effects.launchedEffect(usageEffectKeys, (ContentLambda2) usageEffect, dt);
            // The back handler is enabled only while a room is resolved, so system back then goes
            // to the DismissAction built over selectedRoomIdState.
            boolean roomSelected = classroom != null;
            boolean selectedRoomStateChanged = dt.changed(selectedRoomIdState);
            Object backHandlerSlot = dt.rememberedValue();
            if (selectedRoomStateChanged || backHandlerSlot == empty) {
                backHandlerSlot = new DismissAction(selectedRoomIdState, 14);
                dt.updateRememberedValue(backHandlerSlot);
            }
            Effects.backHandler(roomSelected, (ContentSlot) backHandlerSlot, dt, 0, 0);
            String title;
            // With a room selected the title is its name; a non-null capacity switches to the
            // resource string formatted with name and capacity.
            if (classroom != null) {
                title = classroom.name;
                // Both branches open a replace group, even the empty one, so the slots after this
                // point keep the same positions whichever branch runs.
                dt.startReplaceGroup(-196640095);
                Integer capacity = classroom.capacity;
                if (capacity != null) {
                    dt.startReplaceGroup(-196570035);
                    title = StateFactory.stringResource(R.string.classroom_room_title_with_cap, new Object[]{title, capacity}, dt);
                    dt.endGroup(false);
                } else {
                    dt.startReplaceGroup(-196456854);
                    dt.endGroup(false);
                }
                dt.endGroup(false);
            } else {
                // Without a room the plain classroom_title resource is used.
                title = ComposeHelpers.groupedString(dt, -196391909, R.string.classroom_title, dt, false);
            }
            // Bits 0xe of dirty read 4 only when dt.changedInstance(onBack) returned true and changed sets
            // neither 0x2 nor 0x8, so a new onBack rebuilds the back action.
            boolean backKeysChanged = dt.changedInstance(classroom) | dt.changed(selectedRoomIdState) | (dirty & 0xe) == 4;
            Object backAction = dt.rememberedValue();
            if (backKeysChanged || backAction == empty) {
                // The back action captures the room, onBack and the room id state, and is rebuilt
                // when any of them changes.
                backAction = new RoomBackAction(classroom, onBack, selectedRoomIdState, 7);
                dt.updateRememberedValue(backAction);
            }
            // The scaffold gets the title, back action, an actions lambda over the login state and
            // refresh counter, and a content lambda holding nearly every state holder. What the
            // content writes into them comes back here on the next pass.
            CommonComponents.ScreenScaffold(title, (ContentSlot) backAction, null, Effects.composableLambda(426971853, new ClassroomActions(jxfwState, refreshCounter), dt),
                    Effects.composableLambda(-165146650,
                    new ClassroomContent(navigator, jxfwState, isLoadingState, roomsLoadingState, classroom, building, periods, weekCount, calendar, selectedDate, semesterSource, filterState, weekState, controller, context, weekStart,
                    usage, rooms, campuses, selectedCampus, selectedCampusState, selectedBuildingIdState, selectedRoomIdState, dayState, viewModeState, usageState, roomsErrorState, usageErrorState, refreshCounter, dialogItemState, selectionState, buildingsState, selectedCourseState, selectedSlotState),
                    dt), dt, 27648, 4);
            // The dialog shows only while dialogItemState holds an occupancy item; both branches
            // open a replace group so slot positions stay aligned.
            ClassroomOccupancy dialogItem = (ClassroomOccupancy) dialogItemState.getValue();
            if (dialogItem == null) {
                dt.startReplaceGroup(-187550958);
                dt.endGroup(false);
            } else {
                dt.startReplaceGroup(-187550957);
                Object dismissAction = dt.rememberedValue();
                if (dismissAction == empty) {
                    // The dismiss action is created once and reused for every dialog item.
                    dismissAction = new DismissAction(dialogItemState, 13);
                    dt.updateRememberedValue(dismissAction);
                }
                ClassroomComposables.showClassroomDetails(dialogItem, periods, (ContentSlot) dismissAction, dt, 384);
                dt.endGroup(false);
            }
        } else {
            // Nothing relevant changed, so the composer skips the whole body and keeps its
            // previous output.
            dt.skipToGroupEnd();
        }
        // A null scope means nothing in the body can trigger a restart; otherwise the block reruns
        // this function with the original onBack and changed.
        ScopeUpdateScope recomposeScope = dt.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ClassroomScreenRestart(onBack, changed, 0);
        }
    }

    /**
     * Clears the slot at the writer's data index for `index`. The slot is set to EMPTY before the
     * check, so it is cleared even when the stored value was not the `expected` instance; the
     * comparison is by reference.
     */
    public static final void removeSlot(SlotWriter writer, int index, Object expected) {
        int address = writer.dataIndex(index);
        Object[] slots = writer.slots;
        Object previous = slots[address];
        slots[address] = ComposerCompanion.EMPTY;
        if (expected == previous) {
            return;
        }
        // Reached only when the removed value was not the very object the caller expected.
        ErrorHandler.fail("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * With a calendar the date comes from dateOf(week, 1); without one it is the default start
     * date plus week - 1 weeks, so week 3 is the default start plus 14 days.
     */
    public static final LocalDate weekDate(SemesterCalendar calendar, int week) {
        if (calendar != null) {
            return calendar.dateOf(week, 1);
        }
        return DefaultSemester.startDate.plusWeeks(week - 1);
    }

    /**
     * Removes Invalidation entries starting at the position binarySearchIndex gives for start and
     * continuing while location is below end. The list must be sorted by location. With locations
     * [1, 4, 6, 9], start 3 and end 8, the search gives -2, index becomes 1, and 4 and 6 are
     * removed, leaving [1, 9].
     */
    public static final void removeBefore(int start, int end, List list) {
        int index = binarySearchIndex(start, list);
        // a negative result encodes the insertion point
        if (index < 0) {
            // Turns -(p + 1) back into p: for -2, adding 1 gives -1 and negating gives 1.
            index++;
            index = -index;
        }
        // The size is re-read on every pass because each removal shortens the list, and the next
        // candidate moves into the same index.
        while (index < list.size() && ((Invalidation) list.get(index)).location < end) {
            list.remove(index);
        }
    }

    static {
        // Built once when the class loads; captionStyle2 below reuses this instance.
        captionTextStyle2 = new TextStyle(0L, TextUnits.sp(12f), null, 0L, TextUnits.sp(16f));
        captionStyle2 = captionTextStyle2;
        dividerStroke = new Stroke(1f);
    }

    /** The index of the invalidation at location, else -(insertion point + 1), in a list sorted by location. */
    static int binarySearchIndex(int location, List list) {
        int low = 0;
        // An empty list gives high = -1, so the loop is skipped and the result is -(0 + 1) = -1.
        int high = list.size() - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int at = ((Invalidation) list.get(mid)).location;
            if (at < location) {
                low = mid + 1;
            } else if (at > location) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // low is where location would be inserted; with locations [1, 4, 6] and location 5 the
        // search ends at low 2 and returns -3.
        return -(low + 1);
    }
}
