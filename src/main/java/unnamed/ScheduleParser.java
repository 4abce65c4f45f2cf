/*
 * Parses JSON responses about buildings and classroom occupancy into lists, and defines regular
 * expressions for picking rows, cells and attributes out of HTML timetable markup. Both parse
 * methods follow one path: decode with the shared JSON format, wrap any decoding exception, reject
 * a nonzero status code or missing data, then trim each item's fields and drop items that lack key
 * fields. buildErrorMessage supplies the text for each such failure.
 */
package unnamed;

import kotlin.text.RegexOption;
import kotlin.collections.SlidingWindowKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.DeserializationStrategy;

public abstract class ScheduleParser {
    public static final RegexFinder ROW_REGEX;
    public static final RegexFinder JS_HEADER_REGEX;
    public static final RegexFinder CELL_REGEX;
    public static final RegexFinder QK_CLASS_REGEX;
    public static final RegexFinder RNRS_REGEX;
    public static final RegexFinder TAG_REGEX;

    static {
        RegexOption dotAll = RegexOption.DOT_MATCHES_ALL;
        RegexOption ignoreCase = RegexOption.IGNORE_CASE;
        // The lazy (.*?) with DOT_MATCHES_ALL captures each row's inner markup across line breaks
        // and stops at the first closing tag, so adjacent rows are not merged.
        ROW_REGEX = new RegexFinder("<tr\\b[^>]*>(.*?)</tr>", ArrayUtils.arrayOf(new RegexOption[]{dotAll, ignoreCase}));
        // Matches only header cells whose class attribute contains the whole word js, and captures
        // their content.
        JS_HEADER_REGEX = new RegexFinder("<th\\b[^>]*class\\s*=\\s*[\"'][^\"']*\\bjs\\b[^\"']*[\"'][^>]*>(.*?)</th>", ArrayUtils.arrayOf(new RegexOption[]{dotAll, ignoreCase}));
        // Captures the attribute text of each opening td tag, not the cell content.
        CELL_REGEX = new RegexFinder("<td\\b([^>]*)>", ArrayUtils.arrayOf(new RegexOption[]{dotAll, ignoreCase}));
        // Captures the text after qk- up to the next hyphen; it has no options, so the match is
        // case-sensitive.
        QK_CLASS_REGEX = new RegexFinder("\\bqk-([^-]+)-");
        // Reads the digits of a data-rnrs attribute, with or without quotes around them.
        RNRS_REGEX = new RegexFinder("\\bdata-rnrs\\s*=\\s*[\"']?(\\d+)[\"']?", ignoreCase);
        // Matches one tag, from < to the next >.
        TAG_REGEX = new RegexFinder("<[^>]+>");
    }

    public static String buildErrorMessage(int code, String message) {
        // A null or blank message leaves only the code, formatted by StringUtils.formatCode.
        // Otherwise code 5 with message " timeout " gives "code=5 timeout".
        String trimmed = message == null ? null : TextHelper.trim(message).toString();
        if(trimmed == null) {
            trimmed = "";
        }
        if(trimmed.length() == 0) {
            return StringUtils.formatCode(code, "code=");
        }
        return "code=" + code + " " + trimmed;
    }

    public static ArrayList parseBuildings(String responseBody) {
        BuildingResponse response;
        try {
            // Any decoding failure, malformed JSON included, surfaces as IllegalStateException
            // with the original exception as its cause.
            response = (BuildingResponse) JxfwFormats.json.decodeFromString((DeserializationStrategy) BuildingResponse.Companion.serializer(), responseBody);
        } catch (Exception e) {
            throw new IllegalStateException("Invalid jwcwx building JSON", e);
        }
        int code = response.code;
        String message = response.message;
        // A nonzero code is passed to Nothing.fail with the built message.
        if(code != 0) {
            Nothing.fail(buildErrorMessage(code, message));
            return null;
        }

        Iterable data = response.data;
        if(data == null) {
            // The fallback text applies only when message is null, so code 0 with no message gives
            // "code=0 data is null". A blank message falls back to the bare code instead.
            throw new IllegalStateException(buildErrorMessage(code, message == null ? "data is null" : message));
        }

        ArrayList items = new ArrayList<>();
        for(BuildingItem element: (Iterable<BuildingItem>) data) {
            String name = element.name == null ? "" : TextHelper.trim(element.name).toString();
            String buildingCode = element.code == null ? "" : TextHelper.trim(element.code).toString();
            Building buildingEntry;
            // Whitespace-only names or codes count as empty after trimming, and such items are
            // skipped. Missing optional fields become empty strings.
            if(name.length() == 0 || buildingCode.length() == 0) {
                buildingEntry = null;
            }
            else {
                String campus = element.campus == null ? "" : TextHelper.trim(element.campus).toString();
                String area = element.area == null ? "" : TextHelper.trim(element.area).toString();
                String note = element.note == null ? "" : TextHelper.trim(element.note).toString();
                buildingEntry = new Building(name, campus, buildingCode, area, note);
            }
            if(buildingEntry != null) {
                items.add(buildingEntry);
            }
        }

        return items;
    }

    public static ArrayList parseOccupancies(String responseBody) {
        OccupancyResponse response;
        try {
            response = (OccupancyResponse) JxfwFormats.json.decodeFromString((DeserializationStrategy) OccupancyResponse.Companion.serializer(), responseBody);
        } catch (Exception e) {
            throw new IllegalStateException("Invalid jwcwx occupancy JSON", e);
        }
        int code = response.code;
        String message = response.message;
        if(code != 0) {
            Nothing.fail(buildErrorMessage(code, message));
            return null;
        }

        Iterable data = response.data;
        if(data == null) {
            throw new IllegalStateException(buildErrorMessage(code, message == null ? "data is null" : message));
        }

        ArrayList items = new ArrayList<>();
        for(OccupancyItem item: (Iterable<OccupancyItem>) data) {
            String room = item.room == null ? "" : TextHelper.trim(item.room).toString();
            String building = item.building == null ? "" : TextHelper.trim(item.building).toString();
            ClassroomOccupancy entry;
            // Items whose room or building is blank after trimming are skipped.
            if(room.length() == 0 || building.length() == 0) {
                entry = null;
            }
            else {
                String sectionCode = item.sectionCode == null ? "" : TextHelper.trim(item.sectionCode).toString();
                String sectionText = item.sections == null ? "" : item.sections;
                ArrayList parsed = new ArrayList<>();
                // Example: the text "3, 1,x,3,13" splits into pieces, and each piece is trimmed
                // before parsing; "x" yields null and is dropped. The range check then keeps 1 to
                // 12, so 13 goes, and distinct then sorted leave [1, 3].
                for(String part: (Iterable<String>) TextHelper.split(sectionText, new String[]{","})) {
                    Integer value = NumberParsing.toIntOrNull(TextHelper.trim(part).toString());
                    if(value != null) {
                        parsed.add(value);
                    }
                }
                ArrayList valid = new ArrayList<>();
                for(Object value: parsed) {
                    int section = ((Number) value).intValue();
                    if(1 <= section && section < 13) {
                        valid.add(value);
                    }
                }
                List sections = CollectionHelper.sorted(CollectionHelper.distinct(valid));
                // The section code is decoded only when the comma list yields no valid section; a
                // blank code gives an empty list.
                if(sections.isEmpty()) {
                    if(TextHelper.isBlank(sectionCode)) {
                        sections = EmptyList.INSTANCE;
                    }
                    else {
                        // The code lists section numbers as back-to-back two-character chunks
                        String trimmedCode = TextHelper.trim(sectionCode).toString();
                        SlidingWindowKt.checkWindowSizeStep(2, 2);
                        int length = trimmedCode.length();
                        // The capacity is half the length rounded up, so a 5-character code makes
                        // 3 chunks.
                        ArrayList chunks = new ArrayList<>(length / 2 + (length % 2 == 0 ? 0 : 1));
                        for(int start = 0; start >= 0 && start < length; start += 2) {
                            int end = start + 2;
                            // end is clamped to length, so an odd-length code ends in a
                            // one-character chunk: "010" gives "01" and "0".
                            CharSequence chunk = trimmedCode.subSequence(start, end >= 0 && end <= length ? end : length);
                            chunks.add(chunk.toString());
                        }
                        ArrayList chunkNumbers = new ArrayList<>();
                        for(Object chunk: chunks) {
                            Integer value = NumberParsing.toIntOrNull((String) chunk);
                            if(value != null) {
                                chunkNumbers.add(value);
                            }
                        }
                        ArrayList validChunks = new ArrayList<>();
                        for(Object value: chunkNumbers) {
                            int section = ((Number) value).intValue();
                            // The chunk numbers get the same 1 to 12 filter, distinct and
                            // ascending sort as the comma list.
                            if(1 <= section && section < 13) {
                                validChunks.add(value);
                            }
                        }
                        sections = CollectionHelper.sorted(CollectionHelper.distinct(validChunks));
                    }
                }
                String teacher = item.teacher == null ? "" : TextHelper.trim(item.teacher).toString();
                String course = item.course == null ? "" : TextHelper.trim(item.course).toString();
                String className = item.className == null ? "" : TextHelper.trim(item.className).toString();
                String department = item.department == null ? "" : TextHelper.trim(item.department).toString();
                String note = item.note == null ? "" : TextHelper.trim(item.note).toString();
                // The weekday is parsed in base 10 and kept only for 1 through 7; anything else,
                // or unparsable text, becomes null.
                Integer weekday = item.weekday == null ? null : NumberParsing.toIntOrNull(10, TextHelper.trim(item.weekday).toString());
                if(weekday != null && (1 > weekday.intValue() || weekday.intValue() >= 8)) {
                    weekday = null;
                }
                Integer week = item.week == null ? null : NumberParsing.toIntOrNull(10, TextHelper.trim(item.week).toString());
                // The week must be positive, so 0 or a negative value becomes null.
                if(week != null && week.intValue() <= 0) {
                    week = null;
                }
                String typeCode = item.typeCode == null ? null : TextHelper.trim(item.typeCode).toString();
                OccupancyType type;
                if(typeCode != null) {
                    // The code is trimmed first, so " 2 " maps to BORROWED. Codes outside 1 to 4,
                    // or no code at all, become OTHER.
                    switch(typeCode) {
                        case "1":
                            type = OccupancyType.COURSE;
                            break;
                        case "2":
                            type = OccupancyType.BORROWED;
                            break;
                        case "3":
                            type = OccupancyType.LOCKED;
                            break;
                        case "4":
                            type = OccupancyType.EXAM;
                            break;
                        default:
                            type = OccupancyType.OTHER;
                            break;
                    }
                }
                else {
                    type = OccupancyType.OTHER;
                }
                // capacity passes through untouched, and sectionCode is the trimmed value even
                // when the sections came from the comma list.
                entry = new ClassroomOccupancy(building, room, teacher, sections, sectionCode, course, className, department, note, weekday, week, type, item.capacity);
            }
            if(entry != null) {
                items.add(entry);
            }
        }

        return items;
    }
}
