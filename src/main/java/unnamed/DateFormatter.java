/*
 * Turns dates and times into the app's short labels: zero-padded clock times, relative day words
 * from string resources, month-day dates that add the year only outside the current year, and
 * Chinese short weekday names. Day labels depend on today, which formatDue receives from its
 * caller and the other methods read from the clock.
 */
package unnamed;

import android.content.Context;

import app.synotec.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

/** Dates and times as the app shows them: 14:05, 今天, 明天, 12月20日, 周二. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatTime(LocalDateTime time) {
        // Locale.ROOT keeps the digits ASCII whatever the device locale; 9:05 prints as 09:05.
        return String.format(Locale.ROOT, "%02d:%02d", time.getHour(), time.getMinute());
    }

    /** A due time relative to today: the day (今天, 明天, 12月20日...) and, unless all day, the time. */
    public static String formatDue(Context context, LocalDateTime due, boolean allDay, LocalDate today) {
        // Only formatDue takes today from the caller, and only it can produce the word for
        // yesterday.
        String day = relativeDay(context, due.toLocalDate(), today);
        return allDay ? day : day + " " + formatTime(due);
    }

    /** A later day as a short label: 明天, the weekday within a week, else the date. */
    public static String formatDay(Context context, LocalDate date) {
        LocalDate today = LocalDate.now();
        if (date.equals(today.plusDays(1))) {
            return context.getString(R.string.date_tomorrow);
        }
        // Tomorrow is handled above, so this covers 2 to 6 days ahead: 3 days ahead shows the
        // weekday, while 7 days ahead, today and earlier days show the date.
        if (date.isAfter(today) && date.isBefore(today.plusDays(7))) {
            return weekday(date);
        }
        return monthDay(context, date, today);
    }

    /** A widget's title: the date and weekday, e.g. 12月15日 周二. */
    public static String dayTitle(Context context, LocalDate date) {
        return context.getString(R.string.date_month_day, date.getMonthValue(), date.getDayOfMonth()) + " " + weekday(date);
    }

    private static String relativeDay(Context context, LocalDate date, LocalDate today) {
        if (date.equals(today)) {
            return context.getString(R.string.date_today);
        }
        if (date.equals(today.plusDays(1))) {
            return context.getString(R.string.date_tomorrow);
        }
        if (date.equals(today.minusDays(1))) {
            return context.getString(R.string.date_yesterday);
        }
        return monthDay(context, date, today);
    }

    private static String monthDay(Context context, LocalDate date, LocalDate today) {
        // A date in another year, past or future, gets the form with the year.
        if (date.getYear() != today.getYear()) {
            return context.getString(R.string.date_year_month_day, date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        }
        return context.getString(R.string.date_month_day, date.getMonthValue(), date.getDayOfMonth());
    }

    private static String weekday(LocalDate date) {
        // The weekday name is always Chinese, whatever the device language.
        return date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINESE);
    }

    public static String formatTime(java.time.LocalTime time) {
        return String.format(Locale.ROOT, "%02d:%02d", time.getHour(), time.getMinute());
    }

    /** A date as the timetable screens show it: 12月15日, with the year when it is not this year. */
    public static String formatDate(Context context, LocalDate date) {
        return monthDay(context, date, LocalDate.now());
    }

    /** The same with the weekday when the style is 2, e.g. 12月15日 周二. */
    public static String formatDate(Context context, LocalDate date, int style) {
        // Any style other than 2 gives the plain date.
        return style == 2 ? formatDate(context, date) + " " + weekday(date) : formatDate(context, date);
    }

    /** The weekday 1 (Monday) to 7 as a short label, e.g. 周一. */
    public static String weekdayLabel(Context context, int weekday) {
        // DayOfWeek.of throws DateTimeException for a weekday outside 1 to 7; the context is not
        // used.
        return java.time.DayOfWeek.of(weekday).getDisplayName(TextStyle.SHORT, Locale.CHINESE);
    }

    /** A place (rooms) as shown after a course: trimmed. */
    public static String format(Context context, String text, int style) {
        // Only trims; context and style do not change the result.
        return text.trim();
    }
}
