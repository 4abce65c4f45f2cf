/*
 * parse reads each line with parseLine. parseLine takes one date, trying the relative words first,
 * then weekdays, then numeric dates, and then one time. Each match is cut out of the line and what
 * is left is the title. Only the first match of each kind counts, so a second date in a line stays
 * in the title. The patterns and LOOKUP are static and are only read after class load.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the add sheet's text: each non-blank line is a task, whose date (今天, 明天, 后天, 周五,
 * 下周一, 12月20日, 12/20) and time (15:30, 下午3点, 晚上8点半) become its due time and are
 * taken out of its title. A date without a time is all-day, due at the end of that day; a time
 * without a date is due today, or tomorrow once it has passed.
 */
public final class TaskParser {
    /** The words for days from today. */
    public static final Map<String, Integer> LOOKUP = new LinkedHashMap<>();
    private static final Pattern RELATIVE = Pattern.compile("大后天|后天|明天|明日|今天|今日");
    private static final Pattern WEEKDAY = Pattern.compile("(下下|下)?(?:周|星期|礼拜)([一二三四五六日天])");
    private static final Pattern DATE = Pattern.compile("(?<![\\d-])(?:(\\d{4})[-/年])?(\\d{1,2})(?:月|/|-)(\\d{1,2})[日号]?(?![\\d-])");
    private static final Pattern TIME = Pattern.compile("(凌晨|早上|上午|中午|下午|傍晚|晚上)?\\s*(\\d{1,2})(?:[:：](\\d{2})|点(半|\\d{1,2}分?)?)");

    static {
        LOOKUP.put("今天", 0);
        LOOKUP.put("今日", 0);
        LOOKUP.put("明天", 1);
        LOOKUP.put("明日", 1);
        LOOKUP.put("后天", 2);
        LOOKUP.put("大后天", 3);
    }

    private TaskParser() {
    }

    public static ArrayList<TaskEntry> parse(String text, LocalDateTime now) {
        ArrayList<TaskEntry> entries = new ArrayList<>();
        // Lines are split on \n only, and trim then drops a trailing \r. Blank lines make no
        // entry, and every entry gets a null item because it edits no task.
        for (String line : text.split("\n")) {
            if (!line.isBlank()) {
                entries.add(new TaskEntry(parseLine(line.trim(), now), null));
            }
        }
        return entries;
    }

    private static TaskItem parseLine(String line, LocalDateTime now) {
        String rest = line;
        LocalDate today = now.toLocalDate();
        LocalDate date = null;
        Matcher m = RELATIVE.matcher(rest);
        if (m.find()) {
            // The matched word is always a LOOKUP key, so get never returns null. Example: 后天 read
            // on a Monday gives the Wednesday.
            date = today.plusDays(LOOKUP.get(m.group()));
            rest = cut(rest, m);
        } else if ((m = WEEKDAY.matcher(rest)).find()) {
            // The day's index in the string plus one maps 一 to 六 onto Monday to Saturday, and 日 or
            // 天 onto Sunday. With no prefix the date is the next such weekday, or today itself. 下
            // or 下下 move one or two weeks past this week's Monday and take that weekday: 下周一 read
            // on a Wednesday is the Monday five days later.
            DayOfWeek day = DayOfWeek.of("一二三四五六日".indexOf(m.group(2).replace('天', '日')) + 1);
            date = m.group(1) == null ? today.with(TemporalAdjusters.nextOrSame(day))
                    : today.with(DayOfWeek.MONDAY).plusWeeks(m.group(1).length()).with(day);
            rest = cut(rest, m);
        } else if ((m = DATE.matcher(rest)).find()) {
            // Without a year, the current year is used and a date already past rolls to next year,
            // so 1/5 read in December means January of next year. An impossible day such as 2月30日
            // makes LocalDate.of throw DateTimeException out of parse.
            int year = m.group(1) != null ? Integer.parseInt(m.group(1)) : today.getYear();
            date = LocalDate.of(year, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            if (m.group(1) == null && date.isBefore(today)) {
                date = date.plusYears(1);
            }
            rest = cut(rest, m);
        }
        LocalTime time = null;
        // Searched only in the text left once the date has been cut out.
        if ((m = TIME.matcher(rest)).find()) {
            int hour = Integer.parseInt(m.group(2));
            String part = m.group(1);
            // By precedence, 中午 shifts only hours below 11, and every shifting word only hours
            // below 12. 下午3点 gives 15, 中午1点 gives 13, and 中午12点 and 晚上12点 stay 12. 凌晨, 早上 and 上午
            // never shift.
            if (part != null && (part.equals("下午") || part.equals("傍晚") || part.equals("晚上") || part.equals("中午") && hour < 11) && hour < 12) {
                hour += 12;
            }
            String extra = m.group(4);
            // Minutes come from :MM, from 半 as 30, or from digits after 点 with an optional 分; 点
            // alone means :00. Example: 晚上8点半 gives 20:30.
            int minute = m.group(3) != null ? Integer.parseInt(m.group(3))
                    : extra == null ? 0 : extra.equals("半") ? 30 : Integer.parseInt(extra.replace("分", ""));
            // Out-of-range values such as 25:00 are not taken as a time; they are not cut and stay
            // in the title.
            if (hour < 24 && minute < 60) {
                time = LocalTime.of(hour, minute);
                rest = cut(rest, m);
            }
        }
        String title = rest.trim();
        // A line that was only a date or a time keeps the whole line as its title, so no task is
        // untitled.
        if (title.isEmpty()) {
            title = line;
        }
        if (date == null && time == null) {
            // Neither found: an undated task with hasTime and allDay both false.
            return new TaskItem(null, title, null, false, false);
        }
        if (date == null) {
            // A time equal to the current time counts as passed, so the task goes to tomorrow.
            date = time.isAfter(now.toLocalTime()) ? today : today.plusDays(1);
        }
        // A date without a time is due at 23:59 and is all-day; with a time, hasTime is true and
        // allDay false.
        return new TaskItem(null, title, LocalDateTime.of(date, time != null ? time : LocalTime.of(23, 59)), time != null, time == null);
    }

    private static String cut(String text, Matcher m) {
        // The match becomes one space and runs of whitespace collapse, so the words on either side
        // stay apart; parseLine trims the ends.
        return (text.substring(0, m.start()) + " " + text.substring(m.end())).replaceAll("\\s+", " ");
    }
}
