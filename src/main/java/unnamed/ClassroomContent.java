/*
 * Renders the body of the classroom screen as a three-argument composable lambda that reads state
 * holders handed in by its creator. invoke first checks the sign-in state. It then passes control
 * to roomWeek, which draws one room's booking grid from the usage map, or to buildingWeek, which
 * draws campus and building chips, the week card from ClassroomComposables, error lines, the
 * free-only toggle and one grid per room. Clicks only write the shared mutable state fields.
 * Values such as the chosen campus, the building and the flags are captured when the instance is
 * built or read once at the start of each pass.
 */
package unnamed;

import android.content.Context;

import app.synotec.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The body of the classroom screen. Signed out, it asks to sign in to the teaching system. With a
 * room chosen, it shows the room's week (WeekGrid): its bookings by day and period, a booking's
 * details on a click. Otherwise it shows the building's week (campus and building chips, the
 * week and its errors, the free-only filter) and its rooms with the periods taken on the day picked.
 */
public final class ClassroomContent implements Function3 {
    private final Navigator navigator;
    private final State jxfwState;
    private final State isLoading;
    private final State roomsLoading;
    private final Classroom classroom;
    private final Building building;
    private final List periods;
    private final int weekCount;
    private final LocalDate selectedDate;
    private final SemesterSource semesterSource;
    private final MutableState freeOnly;
    private final MutableIntState week;
    private final Context context;
    private final LocalDate weekStart;
    /**
     * Maps a room id to that room's bookings for the week. A room with no entry counts as having
     * no bookings.
     */
    private final Map usage;
    private final List rooms;
    private final List campuses;
    private final String campus;
    private final MutableState campusState;
    private final MutableState buildingIdState;
    private final MutableState roomIdState;
    /**
     * The weekday chosen in the building view. Each room's grid receives only the bookings whose
     * dayOfWeek equals it.
     */
    private final MutableIntState day;
    private final MutableState overlayShown;
    private final State roomsError;
    private final State usageError;
    /**
     * A counter that the retry action increases by one, so anything observing it sees a new value
     * on every retry.
     */
    private final MutableIntState refresh;
    private final MutableState dialogItem;
    /**
     * The set of picked period numbers. It is written both by the range pick in the room grid and
     * by the week card.
     */
    private final MutableState selection;
    private final State buildings;
    private final State buildingsError;
    private final State buildingsErrorKind;

    public ClassroomContent(Navigator navigator, State jxfwState, State isLoading, State roomsLoading, Classroom classroom, Building building,
            List periods, int weekCount, SemesterCalendar calendar, LocalDate selectedDate, SemesterSource semesterSource, MutableState freeOnly,
            MutableIntState week, ChangeSink controller, Context context, LocalDate weekStart, Map usage, List rooms, List campuses, String campus,
            MutableState campusState, MutableState buildingIdState, MutableState roomIdState, MutableIntState day, MutableState overlayShown,
            MutableState usageState, State roomsError, State usageError, MutableIntState refresh, MutableState dialogItem, MutableState selection,
            State buildings, State buildingsError, State buildingsErrorKind) {
        this.navigator = navigator;
        this.jxfwState = jxfwState;
        this.isLoading = isLoading;
        this.roomsLoading = roomsLoading;
        this.classroom = classroom;
        this.building = building;
        this.periods = periods;
        this.weekCount = weekCount;
        this.selectedDate = selectedDate;
        this.semesterSource = semesterSource;
        this.freeOnly = freeOnly;
        this.week = week;
        this.context = context;
        this.weekStart = weekStart;
        this.usage = usage;
        this.rooms = rooms;
        this.campuses = campuses;
        this.campus = campus;
        this.campusState = campusState;
        this.buildingIdState = buildingIdState;
        this.roomIdState = roomIdState;
        this.day = day;
        this.overlayShown = overlayShown;
        this.roomsError = roomsError;
        this.usageError = usageError;
        this.refresh = refresh;
        this.dialogItem = dialogItem;
        this.selection = selection;
        this.buildings = buildings;
        this.buildingsError = buildingsError;
        this.buildingsErrorKind = buildingsErrorKind;
    }

    /**
     * Adapts a Runnable to the Function0 shape that chips and buttons take, returning Unit after
     * running the action.
     */
    private static Function0 click(Runnable action) {
        return () -> {
            action.run();
            return Unit.INSTANCE;
        };
    }

    private static void text(Composer c, String text) {
        Material.text(c, text, EmptyModifier.INSTANCE, null);
    }

    /** The bookings of a room this week (ClassroomOccupancy), each on its weekday. */
    private List bookings(String roomId) {
        Object list = usage.get(roomId);
        // Returning an empty list instead of null lets every caller loop over the result without a
        // null check.
        return list == null ? Collections.emptyList() : (List) list;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // When signed out, only the message and a sign-in button are drawn, and the method returns
        // before any room or building view.
        if (!((JxfwState) jxfwState.getValue()).isLoggedIn()) {
            text(c, context.getString(R.string.jxfw_err_no_credentials));
            Material.button(c, "Button", click(() -> navigator.navigate(JxfwRoute.INSTANCE)), EmptyModifier.INSTANCE, true, null, null).text =
                    context.getString(R.string.classroom_sign_in);
            return Unit.INSTANCE;
        }
        // A chosen classroom takes precedence, and the building view is drawn only when none is
        // set.
        if (classroom != null) {
            roomWeek(c);
        } else {
            buildingWeek(c);
        }
        return Unit.INSTANCE;
    }

    private void roomWeek(Composer c) {
        // The TreeMap keeps weekdays in ascending order. Bookings with a null dayOfWeek are left
        // out of the grid.
        TreeMap<Integer, List> byDay = new TreeMap<>();
        for (Object each : bookings(classroom.id)) {
            ClassroomOccupancy booking = (ClassroomOccupancy) each;
            if (booking.dayOfWeek != null) {
                byDay.computeIfAbsent(booking.dayOfWeek, k -> new ArrayList()).add(booking);
            }
        }
        // The own timetable's meetings of the week, laid over the grid on request.
        List overlay = new ArrayList();
        // Collects sessions for weekStart through weekStart plus 6, which is seven days counting
        // both ends.
        for (int i = 0; i < 7; i++) {
            overlay.addAll(CourseSchedule.sessionsOn(semesterSource, weekStart.plusDays(i)));
        }
        // A null value counts as false, so the overlay starts hidden.
        boolean shown = Boolean.TRUE.equals(overlayShown.getValue());
        Material.toggle(c, "FilterChip", shown, click(() -> overlayShown.setValue(!shown)), EmptyModifier.INSTANCE, true).text =
                context.getString(R.string.classroom_my_timetable);
        Function1 onBookingClick = booking -> {
            dialogItem.setValue(booking);
            return Unit.INSTANCE;
        };
        // The days argument is ignored and only the period range is kept, inclusive. For example,
        // first 3 and last 5 give {3, 4, 5}. If first is greater than last, the set is empty.
        Function3 onRangeSelected = (days, first, last) -> {
            Set<Integer> picked = new TreeSet<>();
            for (int period = (Integer) first; period <= (Integer) last; period++) {
                picked.add(period);
            }
            selection.setValue(picked);
            return Unit.INSTANCE;
        };
        // remember keeps one ScrollDelegate for as long as this call site stays in place, so its
        // state carries across passes.
        ScrollDelegate scroll = (ScrollDelegate) c.remember(ScrollDelegate::new);
        ClassroomWeekGrid.WeekGrid(periods, weekStart, selectedDate, byDay, overlay, shown, 400f, scroll, EmptyModifier.INSTANCE, onBookingClick,
                onRangeSelected, c, 0);
    }

    private void buildingWeek(Composer c) {
        // Campus chips, then the buildings of the chosen campus.
        Material.layout(c, "Row", EmptyModifier.INSTANCE, null, Screens.slot(() -> {
            for (Object each : campuses) {
                // Choosing a campus also clears the building id, so a building from another campus
                // is never left selected.
                Material.toggle(c, "FilterChip", each.equals(campus), click(() -> {
                    campusState.setValue(each);
                    buildingIdState.setValue(null);
                }), EmptyModifier.INSTANCE, true).text = (String) each;
            }
        }));
        // Collects the names of the buildings whose chips are shown and passes them as the picker
        // list of the week card.
        List names = new ArrayList();
        Material.layout(c, "Row", EmptyModifier.INSTANCE, null, Screens.slot(() -> {
            for (Object each : (List) buildings.getValue()) {
                Building b = (Building) each;
                // A null campus shows every building.
                if (campus == null || campus.equals(b.campus)) {
                    names.add(b.name);
                    // Choosing a building clears the room id, so the building view stays active.
                    Material.toggle(c, "FilterChip", building != null && building.id.equals(b.id), click(() -> {
                        buildingIdState.setValue(b.id);
                        roomIdState.setValue(null);
                    }), EmptyModifier.INSTANCE, true).text = b.name;
                }
            }
        }));
        List weeks = new ArrayList();
        // Weeks 1 to weekCount. A weekCount of 0 leaves the list empty.
        for (int i = 1; i <= weekCount; i++) {
            weeks.add(i);
        }
        Function1 onRoom = room -> {
            roomIdState.setValue(((Classroom) room).id);
            return Unit.INSTANCE;
        };
        Function1 onWeek = w -> {
            // Clamps the requested week. For example, with weekCount 20, a request for 0 gives 1
            // and a request for 25 gives 20.
            week.setValue(Ranges.coerceIn((Integer) w, 1, weekCount));
            return Unit.INSTANCE;
        };
        Function1 onDay = d -> {
            day.setValue((Integer) d);
            return Unit.INSTANCE;
        };
        Function1 onSelection = s -> {
            selection.setValue(s);
            return Unit.INSTANCE;
        };
        // The same action serves as both refresh and retry in the week card.
        Action again = new Action() {
            @Override
            public Object run() {
                refresh.setValue(refresh.getIntValue() + 1);
                return Unit.INSTANCE;
            }
        };
        Action signIn = new Action() {
            @Override
            public Object run() {
                navigator.navigate(JxfwRoute.INSTANCE);
                return Unit.INSTANCE;
            }
        };
        // free is captured for this pass. It controls room filtering below, and the toggle writes
        // its opposite.
        boolean free = Boolean.TRUE.equals(freeOnly.getValue());
        Set picked = (Set) selection.getValue();
        // Argument mapping: week is passed as weekNumber and weekCount as weekIndex, and the week
        // ends six days after weekStart. picked and onSelection fill both the course-key slots and
        // the selection slots, and periods 1 to periods.size() form the slot range. The loading
        // flag of either load fills selectionChanged, the buildings error and its kind fill
        // message and error, and signIn fills onContinue.
        ClassroomComposables.showClassroomWeek(names, campus, rooms, building, onRoom, week.getIntValue(), weekCount, weekStart, weekStart.plusDays(6),
                onWeek, day.getIntValue(), onDay, picked, onSelection, free, again, periods, 1, periods.size(), weeks, picked,
                Boolean.TRUE.equals(isLoading.getValue()) || Boolean.TRUE.equals(roomsLoading.getValue()), (String) buildingsError.getValue(),
                (ErrorKind) buildingsErrorKind.getValue(), again, signIn, onSelection, (Composer2) c, 0);
        // Each non-null error is drawn as its own text line, so both can appear together.
        for (State error : new State[]{roomsError, usageError}) {
            if (error.getValue() != null) {
                text(c, (String) error.getValue());
            }
        }
        ContentSlot toggle = new ContentSlot() {
            @Override
            public Object invoke() {
                freeOnly.setValue(!free);
                return Unit.INSTANCE;
            }
        };
        Material.layout(c, "Row", EmptyModifier.INSTANCE, RowScopeInstance.INSTANCE, new FreeOnlyToggleLambda(free, toggle));
        int weekday = day.getIntValue();
        for (Object each : rooms) {
            Classroom room = (Classroom) each;
            List booked = new ArrayList();
            for (Object b : bookings(room.id)) {
                Integer bookedDay = ((ClassroomOccupancy) b).dayOfWeek;
                // A null dayOfWeek never matches, so such bookings are missing from every day.
                if (bookedDay != null && bookedDay == weekday) {
                    booked.add(b);
                }
            }
            // With free-only on, a room that has any booking on the chosen day is left out
            // entirely. For example, one Tuesday booking hides the room while Tuesday is picked.
            if (free && !booked.isEmpty()) {
                continue;
            }
            // The onBack action sets roomIdState to this room's id, which selects that room.
            ClassroomComposables.showClassroomGrid(room, booked, picked, EmptyModifier.INSTANCE, ScheduleUi.action(() -> roomIdState.setValue(room.id)), (Composer2) c, 0);
        }
    }
}
