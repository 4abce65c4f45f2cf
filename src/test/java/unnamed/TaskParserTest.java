/*
 * Checks TaskParser.parse against the fixed instant NOW, so words such as 后天 or 下周一 resolve to
 * exact date-times. Each case parses one line, keeps the first result's task, and asserts its due
 * time, its title with the date words removed, or its hasTime flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.time.LocalDateTime;

import org.junit.Test;

public class TaskParserTest {
    /** A Tuesday afternoon. */
    private static final LocalDateTime NOW = LocalDateTime.of(2026, 12, 15, 14, 0);

    /**
     * Keeps only the first parsed entry, so every line passed here must yield at least one result;
     * get(0) throws on an empty list.
     */
    private static TaskItem parse(String line) {
        return TaskParser.parse(line, NOW).get(0).task;
    }

    @Test
    public void datesAndTimesAreReadAndTakenOutOfTheTitle() {
        assertEquals(LocalDateTime.of(2026, 12, 17, 20, 30), parse("后天晚上8点半 班会").due);
        assertEquals(LocalDateTime.of(2026, 12, 21, 9, 5), parse("下周一 9:05 实验课").due);
        assertEquals("实验课", parse("下周一 9:05 实验课").title);
        assertEquals(LocalDateTime.of(2027, 1, 3, 23, 59), parse("1月3日 交论文").due);
        assertFalse(parse("1月3日 交论文").hasTime);
    }

    @Test
    public void aTimeAlreadyPassedTodayIsTomorrow() {
        // NOW is 14:00, so 上午10点 has already passed and rolls to the next day. 下午3点 reads as
        // 15:00, which is still ahead, so it stays on the same day.
        assertEquals(LocalDateTime.of(2026, 12, 16, 10, 0), parse("上午10点 取快递").due);
        assertEquals(LocalDateTime.of(2026, 12, 15, 15, 0), parse("下午3点 取快递").due);
    }

    @Test
    public void blankLinesAreSkippedAndPlainTextHasNoDueTime() {
        assertEquals(1, TaskParser.parse("\n  \n买牛奶\n", NOW).size());
        assertNull(parse("买牛奶").due);
        // A pickup code is not a date.
        assertNull(parse("取件码12-3-4567").due);
    }
}
