package unnamed;
import android.content.Context;

import app.synotec.GokeApp;
import app.synotec.R;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds shared style constants and the classroom screen with its helpers; every member shown is
 * static.
 */
public abstract class ClassroomWeekScreen implements u70, qz {
    public static final uh negativeOne = new uh(-1.0F);
    public static final uh positiveOne = new uh(1.0F);
    public static final th negativeOneSpec = new th(-1.0F);
    public static final th positiveOneSpec = new th(1.0F);
    public static final tx bodyStyle;
    public static final tx captionTextStyle;
    public static final tx valueTextStyle;
    public static final tx captionTextStyle2;
    public static final tx captionStyle2;
    public static final mi0 dividerStroke;

    public static final void ClassroomScreen(mf onBack, kz composer, int changed) {
        dt0 dt = (dt0) composer;
        dt.c0(-118514521);
        int dirty = (dt.i(onBack) ? 4 : 2) | changed | 0x30;
        // Bits 0x30 are always set in dirty, so the masked value equals 18 only when bit 0x2 is
        // set and bit 0x1 is clear. With changed = 0 and dt.i(onBack) false, dirty is 0x32 and
        // 0x32 & 0x13 is 18; with dt.i true, dirty is 0x34 and the mask gives 16.
        if (dt.S(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) dt.k(o6.b);
            GokeApp app = (GokeApp) dt.k(AppLocals.LocalApp);
            wt1 navigator = (wt1) dt.k(AppLocals.LocalNavigator);
            g2 controller = (g2) dt.k(AppLocals.LocalController);
            Object scopeSlot = dt.P();
            ca3 empty = iz.a;
            if (scopeSlot == empty) {
                scopeSlot = r70.g0(dt);
                dt.k0(scopeSlot);
            }
            x30 coroutineScope = (x30) scopeSlot;
            dg2 jxfwFlow = app.getJwxtManager().jxfwState;
            et1 jxfwState = eo2.i(jxfwFlow, jxfwFlow.getValue(), dt, 0, 0);
            SemesterSource semesterSource = SemesterLocals.getResolvedSemester(dt);
            LocalDate selectedDate = (LocalDate) SemesterLocals.getSelectedWeekDate(dt).getValue();
            SemesterInfo semester = semesterSource.definiteSemester();
            boolean semesterChanged = dt.g(semester);
            Object calendarSlot = dt.P();
            if (semesterChanged || calendarSlot == empty) {
                if (semester != null) {
                    calendarSlot = new SemesterCalendar(semester);
                } else {
                    calendarSlot = null;
                }
                dt.k0(calendarSlot);
            }
            SemesterCalendar calendar = (SemesterCalendar) calendarSlot;
            boolean periodsChanged = dt.g(semester);
            Object periodsSlot = dt.P();
            if (periodsChanged || periodsSlot == empty) {
                List sourcePeriods;
                // A semester without its own periods also uses the default periods.
                if (semester == null || (sourcePeriods = semester.periods) == null) {
                    sourcePeriods = DefaultSemester.periods;
                }
                periodsSlot = ju.R0(sourcePeriods, new sp0(10));
                dt.k0(periodsSlot);
            }
            List periods = (List) periodsSlot;
            int weekCount;
            if (semester != null) {
                weekCount = semester.weekCount;
            } else {
                // Twenty weeks apply when no semester is known; the value keys the current-week
                // block and the usage load.
                weekCount = 20;
            }
            boolean currentWeekKeysChanged = dt.g(calendar) | dt.g(selectedDate) | dt.e(weekCount);
            Object currentWeekSlot = dt.P();
            if (currentWeekKeysChanged || currentWeekSlot == empty) {
                // Without a calendar the current week is always 1, whatever the selected date.
                currentWeekSlot = calendar != null ? e20.v(calendar.weekOf(selectedDate), 1, weekCount) : 1;
                dt.k0(currentWeekSlot);
            }
            int currentWeek = ((Number) currentWeekSlot).intValue();
            Object buildingsSlot = dt.P();
            ui0 emptyList = ui0.f;
            if (buildingsSlot == empty) {
                buildingsSlot = lo2.m(emptyList);
                dt.k0(buildingsSlot);
            }
            et1 buildingsState = (et1) buildingsSlot;
            Object loadingSlot = dt.P();
            if (loadingSlot == empty) {
                loadingSlot = lo2.m(Boolean.FALSE);
                dt.k0(loadingSlot);
            }
            et1 isLoadingState = (et1) loadingSlot;
            Object courseSlot = dt.P();
            if (courseSlot == empty) {
                courseSlot = lo2.m(null);
                dt.k0(courseSlot);
            }
            et1 selectedCourseState = (et1) courseSlot;
            Object slotSlot = dt.P();
            if (slotSlot == empty) {
                slotSlot = lo2.m(null);
                dt.k0(slotSlot);
            }
            et1 selectedSlotState = (et1) slotSlot;
            Object[] campusKeys = new Object[0];
            Object campusInit = dt.P();
            if (campusInit == empty) {
                campusInit = new t2(26);
                dt.k0(campusInit);
            }
            et1 selectedCampusState = (et1) j20.c0(campusKeys, (ur0) campusInit, dt, 48);
            Object[] buildingKeys = new Object[0];
            Object buildingInit = dt.P();
            if (buildingInit == empty) {
                buildingInit = new t2(27);
                dt.k0(buildingInit);
            }
            et1 selectedBuildingIdState = (et1) j20.c0(buildingKeys, (ur0) buildingInit, dt, 48);
            Object[] weekKeys = new Object[0];
            boolean currentWeekChanged = dt.e(currentWeek);
            Object weekInit = dt.P();
            if (currentWeekChanged || weekInit == empty) {
                weekInit = new ms(currentWeek, 1);
                dt.k0(weekInit);
            }
            k42 weekState = (k42) j20.c0(weekKeys, (ur0) weekInit, dt, 0);
            Object[] dayKeys = new Object[0];
            boolean selectedDateChanged = dt.i(selectedDate);
            Object dayInit = dt.P();
            if (selectedDateChanged || dayInit == empty) {
                dayInit = new mm(selectedDate, 1);
                dt.k0(dayInit);
            }
            k42 dayState = (k42) j20.c0(dayKeys, (ur0) dayInit, dt, 0);
            Object selectionSlot = dt.P();
            if (selectionSlot == empty) {
                selectionSlot = lo2.m(zi0.f);
                dt.k0(selectionSlot);
            }
            et1 selectionState = (et1) selectionSlot;
            Object[] viewModeKeys = new Object[0];
            Object viewModeInit = dt.P();
            if (viewModeInit == empty) {
                viewModeInit = new t2(28);
                dt.k0(viewModeInit);
            }
            et1 viewModeState = (et1) j20.c0(viewModeKeys, (ur0) viewModeInit, dt, 48);
            Object roomsByBuildingSlot = dt.P();
            vi0 emptyMap = vi0.f;
            if (roomsByBuildingSlot == empty) {
                roomsByBuildingSlot = lo2.m(emptyMap);
                dt.k0(roomsByBuildingSlot);
            }
            et1 roomsByBuildingState = (et1) roomsByBuildingSlot;
            Object usageStateSlot = dt.P();
            if (usageStateSlot == empty) {
                usageStateSlot = lo2.m(emptyMap);
                dt.k0(usageStateSlot);
            }
            et1 usageState = (et1) usageStateSlot;
            Object roomsLoadingSlot = dt.P();
            if (roomsLoadingSlot == empty) {
                roomsLoadingSlot = lo2.m(Boolean.FALSE);
                dt.k0(roomsLoadingSlot);
            }
            et1 roomsLoadingState = (et1) roomsLoadingSlot;
            Object roomsErrorSlot = dt.P();
            if (roomsErrorSlot == empty) {
                roomsErrorSlot = lo2.m(null);
                dt.k0(roomsErrorSlot);
            }
            et1 roomsErrorState = (et1) roomsErrorSlot;
            Object usageErrorSlot = dt.P();
            if (usageErrorSlot == empty) {
                usageErrorSlot = lo2.m(null);
                dt.k0(usageErrorSlot);
            }
            et1 usageErrorState = (et1) usageErrorSlot;
            Object[] roomKeysInit = {null};
            Object roomInit = dt.P();
            if (roomInit == empty) {
                roomInit = new t2(29);
                dt.k0(roomInit);
            }
            et1 selectedRoomIdState = (et1) j20.c0(roomKeysInit, (ur0) roomInit, dt, 0);
            Object[] filterKeys = new Object[0];
            Object filterInit = dt.P();
            if (filterInit == empty) {
                filterInit = new ps(0);
                dt.k0(filterInit);
            }
            et1 filterState = (et1) j20.c0(filterKeys, (ur0) filterInit, dt, 48);
            Object dialogSlot = dt.P();
            if (dialogSlot == empty) {
                dialogSlot = lo2.m(null);
                dt.k0(dialogSlot);
            }
            et1 dialogItemState = (et1) dialogSlot;
            Object refreshSlot = dt.P();
            // The counter is made once, on the first pass, and then reused; its value keys the
            // load effect.
            k42 refreshCounter = (k42) (refreshSlot == empty ? b12.j(0, dt) : refreshSlot);
            Boolean loggedIn = ((JxfwState) jxfwState.getValue()).isLoggedIn();
            Integer refreshKey = refreshCounter.g();
            boolean loadKeysChanged = dt.g(jxfwState) | dt.i(app) | dt.g(selectedCampusState);
            Object loadEffect = dt.P();
            if (loadKeysChanged || loadEffect == empty) {
                loadEffect = new jt(app, jxfwState, isLoadingState, selectedCourseState, selectedSlotState, refreshCounter, buildingsState, selectedCampusState, null);
                dt.k0(loadEffect);
            }
            // The load reruns when the login state or the refresh counter value changes.
            r70.Q(loggedIn, refreshKey, (js0) loadEffect, dt);
            boolean buildingsChanged = dt.g((List) buildingsState.getValue());
            Object campusesSlot = dt.P();
            if (buildingsChanged || campusesSlot == empty) {
                Iterable buildings = (List) buildingsState.getValue();
                ArrayList campusNames = new ArrayList<>();
                for (Building candidate : (Iterable<Building>) buildings) {
                    String campus = candidate.campus;
                    if (q13.O(campus)) {
                        campus = null;
                    }
                    if (campus != null) {
                        campusNames.add(campus);
                    }
                }
                campusesSlot = ju.t0(campusNames);
                dt.k0(campusesSlot);
            }
            List campuses = (List) campusesSlot;
            // a saved campus that no longer exists falls back to the first one
            String selectedCampus = (String) selectedCampusState.getValue();
            if (selectedCampus != null) {
                if (!campuses.contains(selectedCampus)) {
                    selectedCampus = null;
                }
                if (selectedCampus == null) {
                    selectedCampus = (String) ju.y0(campuses);
                }
            } else {
                selectedCampus = (String) ju.y0(campuses);
            }
            boolean filterKeysChanged = dt.g((List) buildingsState.getValue()) | dt.g(selectedCampus);
            Object campusBuildingsSlot = dt.P();
            if (filterKeysChanged || campusBuildingsSlot == empty) {
                // With no campus there is no filter, and every building is listed.
                if (selectedCampus == null) {
                    campusBuildingsSlot = (List) buildingsState.getValue();
                } else {
                    Iterable allBuildings = (List) buildingsState.getValue();
                    ArrayList matching = new ArrayList<>();
                    campusBuildingsSlot = matching;
                    for (Object candidate : allBuildings) {
                        if (ku.q(((Building) candidate).campus, selectedCampus)) {
                            matching.add(candidate);
                        }
                    }
                }
                dt.k0(campusBuildingsSlot);
            }
            List campusBuildings = (List) campusBuildingsSlot;
            String selectedBuildingId = (String) selectedBuildingIdState.getValue();
            boolean campusBuildingsChanged = dt.g(campusBuildings);
            boolean buildingKeysChanged = dt.g(selectedBuildingId) | campusBuildingsChanged;
            Object buildingSlot = dt.P();
            if (buildingKeysChanged || buildingSlot == empty) {
                Iterator buildingIterator = campusBuildings.iterator();
                Object found;
                do {
                    if (!buildingIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = buildingIterator.next();
                } while (!ku.q(((Building) found).id, (String) selectedBuildingIdState.getValue()));
                buildingSlot = (Building) found;
                // An id that is not in this campus, including a null id, falls back to ju.y0 of
                // the campus buildings.
                if (buildingSlot == null) {
                    buildingSlot = (Building) ju.y0(campusBuildings);
                }
                dt.k0(buildingSlot);
            }
            Building building = (Building) buildingSlot;
            int week = weekState.g();
            boolean calendarChanged = dt.g(calendar);
            boolean weekDateKeysChanged = dt.e(week) | calendarChanged;
            Object weekStartSlot = dt.P();
            if (weekDateKeysChanged || weekStartSlot == empty) {
                weekStartSlot = weekDate(calendar, weekState.g());
                dt.k0(weekStartSlot);
            }
            LocalDate weekStart = (LocalDate) weekStartSlot;
            Object roomsRefreshSlot = dt.P();
            k42 roomsRefreshCounter = (k42) (roomsRefreshSlot == empty ? b12.j(0, dt) : roomsRefreshSlot);
            // The refresh counter's value is one of the keys, so raising it reruns the rooms load
            // for the same building and week.
            Object[] roomsEffectKeys = {((JxfwState) jxfwState.getValue()).isLoggedIn(), building != null ? building.id : null, weekStart, refreshCounter.g()};
            boolean roomsEffectKeysChanged = dt.i(building) | dt.i(app) | dt.i(weekStart);
            Object roomsEffect = dt.P();
            if (roomsEffectKeysChanged || roomsEffect == empty) {
                roomsEffect = new kt(building, app, weekStart, roomsLoadingState, roomsErrorState, usageErrorState, refreshCounter, roomsRefreshCounter, roomsByBuildingState, usageState, null);
                dt.k0(roomsEffect);
            }
            r70.R(roomsEffectKeys, (js0) roomsEffect, dt);
            Map roomsByBuilding = (Map) roomsByBuildingState.getValue();
            boolean buildingChanged = dt.g(building);
            boolean roomsKeysChanged = dt.g(roomsByBuilding) | buildingChanged;
            Object roomsSlot = dt.P();
            if (roomsKeysChanged || roomsSlot == empty) {
                List buildingRooms;
                if (building != null) {
                    buildingRooms = (List) ((Map) roomsByBuildingState.getValue()).get(building.id);
                } else {
                    buildingRooms = null;
                }
                // A building with no loaded entry shows an empty room list rather than null.
                if (buildingRooms == null) {
                    buildingRooms = emptyList;
                }
                dt.k0(buildingRooms);
                roomsSlot = buildingRooms;
            }
            List rooms = (List) roomsSlot;
            Map usageByKey = (Map) usageState.getValue();
            boolean usageKeysChanged = dt.g(building) | dt.g(weekStart);
            boolean usageChanged = dt.g(usageByKey) | usageKeysChanged;
            Object usageSlot = dt.P();
            if (usageChanged || usageSlot == empty) {
                Map weekUsage;
                if (building != null) {
                    Map allUsage = (Map) usageState.getValue();
                    String buildingId = building.id;
                    // Usage is stored per pair of building id and week start, so each week of a
                    // building has its own entry, and a week not yet loaded reads as an empty map.
                    weekUsage = (Map) allUsage.get(new i32(buildingId, weekStart));
                } else {
                    weekUsage = null;
                }
                if (weekUsage == null) {
                    weekUsage = emptyMap;
                }
                dt.k0(weekUsage);
                usageSlot = weekUsage;
            }
            Map usage = (Map) usageSlot;
            String selectedRoomId = (String) selectedRoomIdState.getValue();
            boolean roomsChanged = dt.g(rooms);
            boolean roomKeysChanged = dt.g(selectedRoomId) | roomsChanged;
            Object roomSlot = dt.P();
            if (roomKeysChanged || roomSlot == empty) {
                String roomId = (String) selectedRoomIdState.getValue();
                // A room id that is not among the current building's rooms gives a null classroom,
                // so changing building drops back to the plain classroom title.
                if (roomId != null) {
                    Iterator roomIterator = rooms.iterator();
                    while (true) {
                        Object candidate;
                        if (roomIterator.hasNext()) {
                            candidate = roomIterator.next();
                            if (!ku.q(((Classroom) candidate).id, roomId)) {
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
                dt.k0(roomSlot);
            }
            Classroom classroom = (Classroom) roomSlot;
            Boolean usageLoggedIn = ((JxfwState) jxfwState.getValue()).isLoggedIn();
            String usageBuildingId = building != null ? building.id : null;
            Object[] usageEffectKeys = new Object[4];
            usageEffectKeys[0] = usageLoggedIn;
            usageEffectKeys[1] = usageBuildingId;
            // The usage load is keyed by the week number rather than by weekStart, and weekCount
            // is also a key.
            usageEffectKeys[2] = weekState.g();
            usageEffectKeys[3] = weekCount;
            boolean usageEffectKeysChanged = dt.i(building) | dt.g(jxfwState) | dt.g(weekState) | dt.e(weekCount) | dt.i(calendar) | dt.i(app);
            Object usageEffect = dt.P();
            if (usageEffectKeysChanged || usageEffect == empty) {
                usageEffect = new fn(building, weekCount, jxfwState, weekState, calendar, usageState, app, null);
                dt.k0(usageEffect);
            }
            r70.R(usageEffectKeys, (js0) usageEffect, dt);
            boolean roomSelected = classroom != null;
            boolean selectedRoomStateChanged = dt.g(selectedRoomIdState);
            Object backHandlerSlot = dt.P();
            if (selectedRoomStateChanged || backHandlerSlot == empty) {
                backHandlerSlot = new ea(selectedRoomIdState, 14);
                dt.k0(backHandlerSlot);
            }
            ku.a(roomSelected, (ur0) backHandlerSlot, dt, 0, 0);
            String title;
            // The title is the room name, with the capacity added through
            // classroom_room_title_with_cap when it is known.
            if (classroom != null) {
                title = classroom.name;
                dt.b0(-196640095);
                Integer capacity = classroom.capacity;
                if (capacity != null) {
                    dt.b0(-196570035);
                    title = lo2.v(R.string.classroom_room_title_with_cap, new Object[]{title, capacity}, dt);
                    dt.q(false);
                } else {
                    dt.b0(-196456854);
                    dt.q(false);
                }
                dt.q(false);
            } else {
                title = b12.o(dt, -196391909, R.string.classroom_title, dt, false);
            }
            // Bits 0xe of dirty read 4 only when dt.i(onBack) returned true and changed sets
            // neither 0x2 nor 0x8, so a new onBack rebuilds the back action.
            boolean backKeysChanged = dt.i(classroom) | dt.g(selectedRoomIdState) | (dirty & 0xe) == 4;
            Object backAction = dt.P();
            if (backKeysChanged || backAction == empty) {
                backAction = new mf(classroom, onBack, selectedRoomIdState, 7);
                dt.k0(backAction);
            }
            eb1.j(title, (ur0) backAction, null, r70.r0(426971853, new qs(jxfwState, refreshCounter), dt),
                    r70.r0(-165146650,
                    new ns(navigator, jxfwState, isLoadingState, roomsLoadingState, classroom, building, periods, weekCount, calendar, selectedDate, semesterSource, filterState, weekState, controller, context, weekStart,
                    usage, rooms, campuses, selectedCampus, selectedCampusState, selectedBuildingIdState, selectedRoomIdState, dayState, viewModeState, usageState, roomsErrorState, usageErrorState, refreshCounter, dialogItemState, selectionState, buildingsState, selectedCourseState, selectedSlotState),
                    dt), dt, 27648, 4);
            DialogItem dialogItem = (DialogItem) dialogItemState.getValue();
            // The dialog is shown only while dialogItemState holds an item.
            if (dialogItem == null) {
                dt.b0(-187550958);
                dt.q(false);
            } else {
                dt.b0(-187550957);
                Object dismissAction = dt.P();
                if (dismissAction == empty) {
                    dismissAction = new ea(dialogItemState, 13);
                    dt.k0(dismissAction);
                }
                ItemDialog(dialogItem, periods, (ur0) dismissAction, dt, 384);
                dt.q(false);
            }
        } else {
            dt.V();
        }
        fg2 recomposeScope = dt.u();
        if (recomposeScope != null) {
            recomposeScope.d = new os(onBack, changed, 0);
        }
    }

    /**
     * The slot is set to the empty marker before the comparison, so it ends up empty even when the
     * stored value differs from expected and the mismatch is reported.
     */
    public static final void removeSlot(cy2 writer, int index, Object expected) {
        int address = writer.g(index);
        Object[] slots = writer.c;
        Object previous = slots[address];
        slots[address] = iz.a;
        if (expected == previous) {
            return;
        }
        oz.a("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * With no calendar, weeks count from DefaultSemester.startDate: week 1 is the start date
     * itself and week 3 is two weeks later. Week 0 or below lands before the start date.
     */
    public static final LocalDate weekDate(SemesterCalendar calendar, int week) {
        if (calendar != null) {
            return calendar.dateOf(week, 1);
        }
        return DefaultSemester.startDate.plusWeeks(week - 1);
    }

    public static final void removeBefore(int start, int end, List list) {
        int index = binarySearchIndex(start, list);
        // a negative result encodes the insertion point
        if (index < 0) {
            // Turns the encoded value into the insertion point, index = -(index + 1): -3 becomes
            // 2.
            index++;
            index = -index;
        }
        // Removal stops at the first entry whose b is not below end. start only picks where
        // scanning begins, and entries before that index are kept.
        while (index < list.size() && ((p31) list.get(index)).b < end) {
            list.remove(index);
        }
    }
}
