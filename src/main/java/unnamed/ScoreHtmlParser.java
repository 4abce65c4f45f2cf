/*
 * Parses server-rendered physical-test score pages and login pages with regular expressions, not
 * with a DOM. parseScoreTable finds the score table and reads the student header spans by id. It
 * turns each table row into a ScoreRow through extractCellText, parseScorePair and
 * parseNumberPair, all of which reduce markup to text via cleanText and unescapeHtml. When
 * isLoginPage recognises a login page, parseLoginForm collects its hidden inputs and the form
 * action. Afterwards, excludeIgnoredRows drops blank rows and one of two alternative test sets,
 * hasValidRows judges whether a table carries data, and mergeTables combines two table lists by
 * year. The only shared state is the static patterns, compiled once at class load.
 */
package unnamed;

import kotlin.text.RegexOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.EmptyList;

public abstract class ScoreHtmlParser {

    public static final RegexFinder formActionPattern;

    public static final RegexFinder inputTagPattern =
            new RegexFinder("<input\\b[^>]*>", RegexOption.IGNORE_CASE);

    public static final RegexFinder attributePattern;

    public static final RegexFinder messageDivPattern;

    public static final RegexFinder alertPattern;

    public static final RegexFinder locationPattern;

    public static final RegexFinder yearTitlePattern;

    public static final RegexFinder dataYearPattern;

    public static final RegexFinder tablePattern;

    public static final RegexFinder rowPattern;

    public static final RegexFinder cellPattern;

    public static final RegexFinder tagPattern;

    public static final RegexFinder whitespacePattern;

    public static final RegexFinder divScoreValuePattern;

    public static final RegexFinder scoreButtonPattern;

    public static final RegexFinder gradePattern;

    public static final RegexFinder plusScorePattern;

    public static final RegexFinder singleScorePattern;

    public static final RegexFinder spanPattern;

    public static final List longRunItems;

    public static final List shortRunItems;

    static {
        // Group 1 is the action of the first form tag on the page; parseLoginForm entity-decodes
        // it.
        formActionPattern = new RegexFinder("<form[^>]*\\baction\\s*=\\s*[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE);
        // Group 1 is the attribute name. The value lands in group 2, 3 or 4 for double-quoted,
        // single-quoted or bare values, and parseLoginForm takes the first non-empty of them in
        // that order.
        attributePattern = new RegexFinder("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
        // Captures the text of the first <i> element after the element with id divMessage1; lazy
        // matching stops at the first closing </i>.
        messageDivPattern = new RegexFinder("<div[^>]*\\bid\\s*=\\s*[\"']divMessage1[\"'][^>]*>.*?<i[^>]*>(.*?)</i>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        // Group 1 holds the opening quote, and the backreference \1 requires the same quote to
        // close it. A single-quoted message may therefore contain double quotes. Group 2 is the
        // message.
        alertPattern = new RegexFinder("alert\\s*\\(\\s*(['\"])(.*?)\\1\\s*\\)", RegexOption.DOT_MATCHES_ALL);
        locationPattern = new RegexFinder("(?:window\\.)?location(?:\\.href)?\\s*=\\s*(['\"])(.*?)\\1", RegexOption.IGNORE_CASE);
        // Group 1 is the four-digit year from the page title, which parseScoreTable prefers over
        // the caller's fallback year.
        yearTitlePattern = new RegexFinder("<title>\\s*(\\d{4})年体测成绩\\s*</title>", RegexOption.IGNORE_CASE);
        // Every DataYear link supplies one candidate year for the table's dataYears list.
        dataYearPattern = new RegexFinder("PHTest_StudentScore_H\\.aspx\\?DataYear=(\\d{4})", RegexOption.IGNORE_CASE);
        // Only the first table whose class attribute contains the expected table class is used.
        // Group 1 ends at the first </table>, so a nested table would cut it short.
        tablePattern = new RegexFinder("<table[^>]*\\bclass\\s*=\\s*[\"'][^\"']*layui-table[^\"']*[\"'][^>]*>(.*?)</table>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        rowPattern = new RegexFinder("<tr\\b[^>]*>(.*?)</tr>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        // Only td cells match, so rows made of th headers yield fewer than two cells and
        // parseScoreTable skips them.
        cellPattern = new RegexFinder("<td\\b[^>]*>(.*?)</td>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        tagPattern = new RegexFinder("<[^>]+>");
        // Also matches the ideographic space U+3000, so full-width padding collapses like ASCII
        // spaces.
        whitespacePattern = new RegexFinder("[\\s\\u3000]+");
        // Group 1 is the value span's text. Group 2 takes everything after that span to the end of
        // the cell, which extractCellText appends as a suffix.
        divScoreValuePattern = new RegexFinder("<span[^>]*\\bclass\\s*=\\s*[\"'][^\"']*div-scroe-value[^\"']*[\"'][^>]*>(.*?)</span>(.*)", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        scoreButtonPattern = new RegexFinder("<span[^>]*\\bclass\\s*=\\s*[\"'][^\"']*layui-btn-score[^\"']*[\"'][^>]*>(.*?)</span>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        gradePattern = new RegexFinder("<span[^>]*\\bclass\\s*=\\s*[\"'][^\"']*layui-btn-grade[^\"']*[\"'][^>]*>(.*?)</span>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        plusScorePattern = new RegexFinder("<span[^>]*\\bid\\s*=\\s*[\"']lblPlusScore[^\"']*[\"'][^>]*>(.*?)</span>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        // Matches any id that starts with lbl and ends with SingleScore, so any per-item label of
        // that shape qualifies.
        singleScorePattern = new RegexFinder("<span[^>]*\\bid\\s*=\\s*[\"']lbl[^\"']*SingleScore[\"'][^>]*>(.*?)</span>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        spanPattern = new RegexFinder("<span\\b[^>]*>(.*?)</span>", SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
        // The two alternative test sets; excludeIgnoredRows keeps rows of at most one of them.
        longRunItems = Objects2.listOf(new String[]{"1000米", "引体向上"});
        shortRunItems = Objects2.listOf(new String[]{"800米", "仰卧起坐"});
    }

    /**
     * Tags are removed before entities are decoded, so escaped markup such as "&lt;b&gt;" stays as
     * literal text instead of being stripped. The result is trimmed and runs of whitespace become
     * one space, e.g. "<b> 12&nbsp;&nbsp;秒</b>" gives "12 秒".
     */
    public static String cleanText(String raw) {
        String noTags = tagPattern.replaceAll(raw, "");
        String cleaned = unescapeHtml(noTags);
        return TextUtils.trim(whitespacePattern.replaceAll(cleaned, " ")).toString();
    }

    /**
     * When the cell has the score-value span, the span's text is the main value and the markup
     * after it is a suffix, joined with a space. For example, a span holding 170 followed by cm
     * gives 170 cm. A blank span gives an empty string even when a suffix exists. Without that
     * span, the whole cell is cleaned.
     */
    public static String extractCellText(String cellHtml) {
        RegexMatch divMatch = divScoreValuePattern.find(cellHtml);
        if (divMatch != null) {
            String primary = cleanText((String) divMatch.getGroupValues().get(1));
            if (TextUtils.isNullOrBlank(primary)) {
                return "";
            }
            String secondary = cleanText((String) divMatch.getGroupValues().get(2));
            if (TextUtils.isNullOrBlank(secondary)) {
                return primary;
            }
            return Strings.join(primary, " ", secondary);
        }
        return cleanText(cellHtml);
    }

    /**
     * Returns the pair (score, grade) as strings, never null. The dedicated score and grade spans
     * win, and a missing one becomes an empty string.
     */
    public static BundlePair parseScorePair(String cellHtml) {
        String scoreText = null;
        RegexMatch scoreButton = scoreButtonPattern.find(cellHtml);
        if (scoreButton != null) {
            String raw = (String) scoreButton.getGroupValues().get(1);
            if (raw != null) {
                scoreText = cleanText(raw);
            } else {
                scoreText = null;
            }
        }
        String gradeText = null;
        RegexMatch gradeMatch = gradePattern.find(cellHtml);
        if (gradeMatch != null) {
            String raw = (String) gradeMatch.getGroupValues().get(1);
            if (raw != null) {
                gradeText = cleanText(raw);
            } else {
                gradeText = null;
            }
        }
        // Plain spans are used by position only when neither dedicated span exists: the first as
        // score, the second as grade. One span leaves the grade empty, and no span at all puts the
        // cleaned cell text in the score slot.
        if (scoreText == null && gradeText == null) {
            LazySequence matches = RegexFinder.findAll(spanPattern, cellHtml);
            MatchMapper mapper = new MatchMapper(10);
            List items = SequenceUtils.toList(new MappingSequence(matches, mapper, 1));
            if (items.size() >= 2) {
                return new BundlePair(items.get(0), items.get(1));
            } else if (items.size() == 1) {
                return new BundlePair(items.get(0), "");
            } else {
                String cleaned = cleanText(cellHtml);
                return new BundlePair(cleaned, "");
            }
        }
        if (scoreText == null) {
            scoreText = "";
        }
        String grade = gradeText == null ? "" : gradeText;
        return new BundlePair(scoreText, grade);
    }

    /**
     * Returns the pair (number, bonus) as nullable doubles. The value text comes from the
     * SingleScore span, else the first span, else the whole cell. The bonus text comes from the
     * lblPlusScore span and is empty when that span is absent.
     */
    public static BundlePair parseNumberPair(String cellHtml) {
        String valueText;
        RegexMatch singleMatch = singleScorePattern.find(cellHtml);
        if (singleMatch != null) {
            String raw = (String) singleMatch.getGroupValues().get(1);
            if (raw != null) {
                valueText = cleanText(raw);
            } else {
                valueText = null;
            }
        } else {
            valueText = null;
        }
        // The fallbacks run only when no span matched; a matched but empty span keeps an empty
        // value text.
        if (valueText == null) {
            RegexMatch spanMatch = spanPattern.find(cellHtml);
            if (spanMatch != null) {
                String raw = (String) spanMatch.getGroupValues().get(1);
                if (raw != null) {
                    valueText = cleanText(raw);
                } else {
                    valueText = null;
                }
            }
            if (valueText == null) {
                valueText = cleanText(cellHtml);
            }
        }
        String plusText = null;
        RegexMatch plusMatch = plusScorePattern.find(cellHtml);
        if (plusMatch != null) {
            String raw = (String) plusMatch.getGroupValues().get(1);
            if (raw != null) {
                plusText = cleanText(raw);
            } else {
                plusText = null;
            }
        }
        if (plusText == null) {
            plusText = "";
        }
        Double number = NumberUtils.parseNumber(valueText);
        if (number != null) {
            boolean isFinite;
            double doubleValue = number.doubleValue();
            // NaN fails this test because every comparison with NaN is false, so NaN and
            // infinities both become null.
            if (Math.abs(doubleValue) <= Double.MAX_VALUE) {
                isFinite = true;
            } else {
                isFinite = false;
            }
            boolean isSafe = isFinite;
            if (!isSafe) {
                number = null;
            }
        }
        // The bonus survives only when it is positive and finite. Zero, negatives, NaN and
        // unparsable text all give null.
        Double bonus = NumberUtils.parseNumber(TextUtils.trim(TextUtils.split(plusText, "+")).toString());
        if (bonus != null) {
            double doubleValue = bonus.doubleValue();
            boolean isPositive;
            if (!(doubleValue > 0.0d) || !(Math.abs(doubleValue) <= Double.MAX_VALUE)) {
                isPositive = false;
            } else {
                isPositive = true;
            }
            if (!isPositive) {
                bonus = null;
            }
        }
        return new BundlePair(number, bonus);
    }

    /**
     * Returns new ScoreTable copies with filtered rows. No table is dropped, even when all of its
     * rows are.
     */
    public static ArrayList<ScoreTable> excludeIgnoredRows(List<ScoreTable> tables) {
        // Once rows of one test set are present, the rows of the other set are dropped.
        List keywords = shortRunItems;
        search:
        {
            // The long set is checked first and wins. A result with both 1000米 and 800米 rows keeps
            // the 1000米 and 引体向上 rows and drops 800米 and 仰卧起坐. Only rows that pass isNonEmptyItem
            // count as present.
            for (ScoreTable table : tables) {
                for (ScoreRow row : table.rows) {
                    if (isNonEmptyItem(row)) {
                        for (String keyword : (List<String>) longRunItems) {
                            if (TextUtils.contains(row.title, keyword, false)) {
                                break search;
                            }
                        }
                    }
                }
            }
            for (ScoreTable table : tables) {
                for (ScoreRow row : table.rows) {
                    if (isNonEmptyItem(row)) {
                        for (String keyword : (List<String>) shortRunItems) {
                            if (TextUtils.contains(row.title, keyword, false)) {
                                keywords = longRunItems;
                                break search;
                            }
                        }
                    }
                }
            }
            // Neither set is present, so no row is dropped by its title.
            keywords = EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList(Objects2.capacityOf(tables, 10));
        Iterator iterator = tables.iterator();
        while (iterator.hasNext()) {
            ScoreTable table = (ScoreTable) iterator.next();
            List filteredRows = table.rows;
            List filteredCapacity = new ArrayList();
            label412:
            for (Object element : filteredRows) {
                ScoreRow row = (ScoreRow) element;
                // Rows with no text, score or grade and no parsed number or bonus are always
                // dropped.
                if (TextUtils.isNullOrBlank(row.text)
                        && TextUtils.isNullOrBlank(row.score)
                        && TextUtils.isNullOrBlank(row.grade)
                        && (row.number == null)
                        && (row.bonus == null)) {
                    continue label412;
                }
                for (String keyword : (List<String>) keywords) {
                    if (TextUtils.contains(row.title, keyword, false)) {
                        continue label412;
                    }
                }
                filteredCapacity.add(element);
            }
            result.add(new ScoreTable(
                    table.year,
                    table.name,
                    table.studentNo,
                    table.totalScore,
                    table.totalGrade,
                    filteredCapacity,
                    table.dataYears
            ));
        }
        return result;
    }

    /**
     * A table is valid when it has a total grade, a total score that parses above zero, or a row
     * with text, score or grade. Rows holding only a number or bonus do not count. For example, an
     * empty grade, a score of 0 and only blank rows give false.
     */
    public static boolean hasValidRows(ScoreTable table) {
        if (TextUtils.isNullOrBlank(table.totalGrade)) {
            Double score = NumberUtils.parseNumber(table.totalScore);
            boolean isPositive;
            if (score != null) {
                double doubleValue = score.doubleValue();
                if (doubleValue > 0.0d) {
                    isPositive = true;
                } else {
                    isPositive = false;
                }
                if (isPositive) {
                    return true;
                }
            }
            List rows = table.rows;
            if (rows == null || !rows.isEmpty()) {
                Iterator iterator = rows.iterator();
                while (iterator.hasNext()) {
                    ScoreRow row = (ScoreRow) iterator.next();
                    if (isNonEmptyItem(row)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Any one of three login-page markers, checked as plain substrings, is enough.
     */
    public static boolean isLoginPage(String html) {
        return TextUtils.contains(html, "LAY-user-login", false)
                || TextUtils.contains(html, "GetCheckCode.aspx", false)
                || TextUtils.contains(html, "BtnSubmit", false);
    }

    /**
     * Number and bonus are ignored here, unlike in the blank-row test of excludeIgnoredRows.
     */
    public static boolean isNonEmptyItem(ScoreRow row) {
        return !TextUtils.isNullOrBlank(row.text)
                || !TextUtils.isNullOrBlank(row.score)
                || !TextUtils.isNullOrBlank(row.grade);
    }

    /**
     * With an empty fallback, the primary list is only sorted, so duplicate years stay. Otherwise
     * tables are keyed by year: a fallback table replaces a primary one of the same year, and
     * within one list the later table of a year wins. The values are then sorted.
     */
    public static List<ScoreTable> mergeTables(List<ScoreTable> primary, List<ScoreTable> fallback) {
        if (fallback.isEmpty()) {
            return CollectionUtils.sortedWith(primary, new TableOrdering(11));
        }
        LinkedHashMap merged = new LinkedHashMap();
        Iterator iterator = primary.iterator();
        while (iterator.hasNext()) {
            ScoreTable table = (ScoreTable) iterator.next();
            merged.put(table.year, table);
        }
        Iterator iterator2 = fallback.iterator();
        while (iterator2.hasNext()) {
            ScoreTable table = (ScoreTable) iterator2.next();
            merged.put(table.year, table);
        }
        Collection values = merged.values();
        return CollectionUtils.sortedWith(values, new TableOrdering(12));
    }

    /**
     * Returns null unless the page looks like a login page and the hidSchoolNo and hidCode hidden
     * inputs are both non-blank. All hidden inputs are kept by name in page order, and a repeated
     * name keeps its last value.
     */
    public static LoginForm parseLoginForm(String html) {
        if (!isLoginPage(html)) {
            return null;
        }
        LinkedHashMap inputs = new LinkedHashMap();
        SequenceIterator tags = new SequenceIterator(RegexFinder.findAll(inputTagPattern, html));
        while (tags.hasNext()) {
            RegexMatch tag = (RegexMatch) tags.next();
            LinkedHashMap map = new LinkedHashMap();
            SequenceIterator matches = new SequenceIterator(RegexFinder.findAll(attributePattern, tag.getValue()));
            while (matches.hasNext()) {
                RegexMatch match = (RegexMatch) matches.next();
                // Attribute names are lower-cased so that TYPE or Name still match, but the
                // values, including input names, keep their case.
                String key = ((String) match.getGroupValues().get(1)).toLowerCase(Locale.ROOT);
                // Takes the first non-empty of the double-quoted, single-quoted and bare groups,
                // then decodes entities.
                String value = unescapeHtml(((String) match.getGroupValues().get(2)).length() > 0 ? (String) match.getGroupValues().get(2) : ((String) match.getGroupValues().get(3)).length() > 0 ? (String) match.getGroupValues().get(3) : (String) match.getGroupValues().get(4));
                map.put(key, value);
            }
            LinkedHashMap attributes = map;
            String type = (String) attributes.get("type");
            String typeValue = type == null ? null : type.toLowerCase(Locale.ROOT);
            if (typeValue == null) {
                typeValue = "";
            }
            String name = (String) attributes.get("name");
            // Only inputs whose type is hidden and that have a name are collected; a hidden input
            // without a value maps to an empty string.
            if (name != null && typeValue.equals("hidden")) {
                String value = (String) attributes.get("value");
                inputs.put(name, value == null ? "" : value);
            }
        }
        String studentNo = (String) inputs.get("hidSchoolNo");
        String studentNoValue = studentNo;
        if (studentNoValue == null) {
            studentNoValue = "";
        }
        String code = (String) inputs.get("hidCode");
        String codeValue = code;
        if (codeValue == null) {
            codeValue = "";
        }
        String codeToken = codeValue;
        if (TextUtils.isNullOrBlank(studentNoValue) || TextUtils.isNullOrBlank(codeToken)) {
            return null;
        }
        // A missing form action gives an empty string rather than null.
        RegexMatch actionMatch = formActionPattern.find(html);
        String action = null;
        if (actionMatch != null) {
            String raw = (String) actionMatch.getGroupValues().get(1);
            if (raw != null) {
                action = unescapeHtml(raw);
            }
        }
        if (action == null) {
            action = "";
        }
        return new LoginForm(action, inputs, studentNoValue, codeToken);
    }

    /**
     * Returns null for a login page, for a page without the score table, and for a page whose year
     * is neither in the title nor given as fallbackYear. It also returns null when the table
     * yields no rows and both totals are empty.
     */
    public static ScoreTable parseScoreTable(String html, Integer fallbackYear) {
        ScoreRow row;
        if (isLoginPage(html)) {
            return null;
        }
        RegexMatch tableMatch = tablePattern.find(html);
        if (tableMatch == null) {
            return null;
        }
        RegexMatch yearTitle = yearTitlePattern.find(html);
        Integer year = null;
        if (yearTitle != null) {
            String yearText = (String) yearTitle.getGroupValues().get(1);
            if (yearText != null) {
                year = TextConversions.toIntOrNull(10, yearText);
            } else {
                year = null;
            }
        }
        Integer yearValue = year;
        // The title year takes precedence over fallbackYear.
        if (yearValue == null) {
            if (fallbackYear != null) {
                yearValue = fallbackYear;
            } else {
                return null;
            }
        }
        String name = null;
        RegexMatch nameMatch = spanById("lblStudentName").find(html);
        if (nameMatch != null) {
            String raw = (String) nameMatch.getGroupValues().get(1);
            if (raw != null) {
                name = cleanText(raw);
            } else {
                name = null;
            }
        }
        String name2 = name;
        if (name2 == null) {
            name2 = "";
        }
        String studentNo = null;
        RegexMatch studentNoMatch = spanById("lblStudentNO").find(html);
        if (studentNoMatch != null) {
            String raw = (String) studentNoMatch.getGroupValues().get(1);
            if (raw != null) {
                studentNo = cleanText(raw);
            } else {
                studentNo = null;
            }
        }
        String studentNo2 = studentNo;
        if (studentNo2 == null) {
            studentNo2 = "";
        }
        String totalScore = null;
        RegexMatch totalScoreMatch = spanById("lblTotalScore").find(html);
        if (totalScoreMatch != null) {
            String raw = (String) totalScoreMatch.getGroupValues().get(1);
            if (raw != null) {
                totalScore = cleanText(raw);
            } else {
                totalScore = null;
            }
        }
        String totalScoreText = totalScore;
        if (totalScoreText == null) {
            totalScoreText = "";
        }
        // The trailing 分 unit is cut, e.g. 85.5分 becomes 85.5, so hasValidRows can parse it as a
        // number.
        String totalScore2 = TextUtils.trim(TextUtils.removeSuffix(totalScoreText, "分")).toString();
        String totalGrade = null;
        RegexMatch totalGradeMatch = spanById("lblTotalGrade").find(html);
        if (totalGradeMatch != null) {
            String raw = (String) totalGradeMatch.getGroupValues().get(1);
            if (raw != null) {
                totalGrade = cleanText(raw);
            } else {
                totalGrade = null;
            }
        }
        String totalGrade2 = totalGrade;
        if (totalGrade2 == null) {
            totalGrade2 = "";
        }
        // Each DataYear link on the page feeds dataYears through mapping, filtering and further
        // sequence stages before the list is collected.
        LazySequence dataYearMatches = RegexFinder.findAll(dataYearPattern, html);
        MappingSequence dataYearValues = new MappingSequence(dataYearMatches, new MatchMapper(6), 1);
        FilteredSequence dataYearCandidates = new FilteredSequence(dataYearValues, false, new SequenceLambda(1));
        LazySequence distinctYears = new LazySequence(dataYearCandidates, new SequenceLambda(2), 0);
        List dataYears = SequenceUtils.toList(new SequenceWrapper(2, distinctYears));
        String tableHtml = (String) tableMatch.getGroupValues().get(1);
        LazySequence rowMatches = RegexFinder.findAll(rowPattern, tableHtml);
        // Each element is a pair whose second part is a row's inner markup.
        List rowHtmlList = SequenceUtils.toList(new MappingSequence(rowMatches, new MatchMapper(7), 1));
        List rows = new ArrayList();
        int index = 0;
        while (index < rowHtmlList.size()) {
            String rowHtml = (String) ((BundlePair) rowHtmlList.get(index)).second;
            LazySequence cellMatches = RegexFinder.findAll(cellPattern, rowHtml);
            // For cells, the pair's first part is searched for the rowspan attribute and the
            // second part is the cell's inner markup.
            List cells = SequenceUtils.toList(new MappingSequence(cellMatches, new MatchMapper(8), 1));
            // Rows with fewer than two cells, such as header rows, are skipped.
            if (cells.size() < 2) {
                index++;
            } else {
                String title = cleanText((String) ((BundlePair) cells.get(0)).second);
                // Blank titles, the 测试项目 and 总分 header rows and the row holding lblTotalScore are
                // skipped, because the totals were already read from their spans.
                if (title.length() == 0 || title.equals("测试项目") || title.equals("总分") || TextUtils.contains(rowHtml, "lblTotalScore", false)) {
                    index++;
                } else {
                    // Only a rowspan of 2 on the third cell marks a shared score cell. The flag
                    // value 66 combines Pattern.CASE_INSENSITIVE (2) and Pattern.UNICODE_CASE
                    // (64).
                    boolean hasRowspan = cells.size() >= 4 && Pattern.compile("rowspan\\s*=\\s*[\"']?2[\"']?", 66).matcher((CharSequence) ((BundlePair) cells.get(2)).first).find();
                    // Height and weight share one score cell and are merged into a single BMI row
                    if (title.equals("身高") && hasRowspan && index + 1 < rowHtmlList.size()) {
                        LazySequence nextMatches = RegexFinder.findAll(cellPattern, (String) ((BundlePair) rowHtmlList.get(index + 1)).second);
                        List nextCells = SequenceUtils.toList(new MappingSequence(nextMatches, new MatchMapper(9), 1));
                        BundlePair firstCell = (BundlePair) CollectionUtils.getOrNull(0, nextCells);
                        String nextTitle;
                        if (firstCell != null && firstCell.second != null) {
                            nextTitle = cleanText((String) firstCell.second);
                        } else {
                            nextTitle = null;
                        }
                        String nextTitle2 = nextTitle;
                        if (nextTitle2 == null) {
                            nextTitle2 = "";
                        }
                        if (nextTitle2.equals("体重") && nextCells.size() >= 2) {
                            // The text joins the non-blank measurements with " · ", e.g. 170 cm
                            // and 60 kg give 170 cm · 60 kg. Score, grade and numbers come from
                            // the height row's third and fourth cells.
                            List parts = Objects2.listOf(new String[]{extractCellText((String) ((BundlePair) cells.get(1)).second), extractCellText((String) ((BundlePair) nextCells.get(1)).second)});
                            ArrayList nonBlankParts = new ArrayList();
                            for (Object part : parts) {
                                if (!TextUtils.isNullOrBlank((String) part)) {
                                    nonBlankParts.add(part);
                                }
                            }
                            String text = CollectionUtils.joinToString(nonBlankParts, " · ", null, null, null, 62);
                            BundlePair scorePair = parseScorePair((String) ((BundlePair) cells.get(2)).second);
                            String score = (String) scorePair.first;
                            String grade = (String) scorePair.second;
                            BundlePair numberPair = parseNumberPair((String) ((BundlePair) cells.get(3)).second);
                            rows.add(new ScoreRow("身高 · 体重（BMI）", text, score, grade, (Double) numberPair.first, (Double) numberPair.second));
                            // Both the height row and the weight row are consumed here, so the
                            // weight row is not parsed again.
                            index += 2;
                            continue;
                        }
                    }
                    // A height row not followed by a weight row lands here as an ordinary row.
                    // Rows with only two or three cells yield no ScoreRow.
                    if (cells.size() >= 4) {
                        String text2 = extractCellText((String) ((BundlePair) cells.get(1)).second);
                        BundlePair scorePair2 = parseScorePair((String) ((BundlePair) cells.get(2)).second);
                        String score2 = (String) scorePair2.first;
                        String grade2 = (String) scorePair2.second;
                        BundlePair numberPair2 = parseNumberPair((String) ((BundlePair) cells.get(3)).second);
                        Double number = (Double) numberPair2.first;
                        Double bonus = (Double) numberPair2.second;
                        row = new ScoreRow(title, text2, score2, grade2, number, bonus);
                    } else {
                        row = null;
                    }
                    if (row != null) {
                        rows.add(row);
                    }
                    index++;
                }
            }
        }
        boolean isEmpty = rows.isEmpty();
        // A table with no rows is still returned if either total was found.
        if (!isEmpty || totalScore2.length() != 0 || totalGrade2.length() != 0) {
            return new ScoreTable(yearValue.intValue(), name2, studentNo2, totalScore2, totalGrade2, rows, dataYears);
        }
        return null;
    }

    /**
     * The id is quoted so that regex metacharacters in it match literally. The lazy group stops at
     * the first </span>, so a nested span cuts the captured text short.
     */
    public static RegexFinder spanById(String id) {
        String quoted = Pattern.quote(id);
        String pattern = "<span[^>]*\\bid\\s*=\\s*[\"']" + quoted + "[\"'][^>]*>(.*?)</span>";
        Set flags = SetUtils.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL});
        return new RegexFinder(pattern, flags);
    }

    /**
     * Only these six entities are decoded; other named or numeric entities stay as written.
     */
    public static String unescapeHtml(String text) {
        // Replace HTML entities
        text = TextConversions.replaceLiteral(text, "&lt;", "<");
        text = TextConversions.replaceLiteral(text, "&gt;", ">");
        text = TextConversions.replaceLiteral(text, "&quot;", "\"");
        text = TextConversions.replaceLiteral(text, "&#39;", "'");
        text = TextConversions.replaceLiteral(text, "&nbsp;", " ");
        // &amp; goes last, so "&amp;lt;" reads "&lt;" and is not decoded twice.
        text = TextConversions.replaceLiteral(text, "&amp;", "&");
        return text;
    }
}
