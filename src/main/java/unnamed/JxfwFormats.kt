/*
 * Collects the parsing helpers that the teaching-system code shares: one lenient Json instance,
 * extraction of the error tip from the sign-on page, null-tolerant reading of data-grid row
 * fields, and the term code for a date.
 */
package unnamed

import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The formats the teaching-system and classroom clients read: their JSON, sign-on errors, term codes. */
object JxfwFormats {
    /** The JSON of the sites' answers and of what the clients keep; keys the app does not know are skipped. */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * The capture is lazy, so it stops at the first closing span, div or p after the marker;
     * DOT_MATCHES_ALL lets the tip run across line breaks.
     */
    private val errorTip = Regex("showErrorTip[\"'][^>]*>(.*?)</(?:span|div|p)>", RegexOption.DOT_MATCHES_ALL)
    /**
     * Strips every tag from the captured tip; a tip that is empty once tags are removed and it is
     * trimmed counts as no error.
     */
    private val tag = Regex("<[^>]+>")

    /** The sign-on page's error tip without its tags, or null when the page shows none. */
    @JvmStatic
    fun detectError(page: String): String? =
        errorTip.find(page)?.groupValues?.get(1)?.replace(tag, "")?.trim()?.takeIf { it.isNotEmpty() }

    /** The text of a field of a data-grid row; "" when it is missing or null. */
    @JvmStatic
    fun stringField(row: JsonObject, key: String): String {
        val value = row[key]
        // JsonNull is itself a JsonPrimitive, so it is excluded here; otherwise its content would
        // be read as the text null.
        return if (value is JsonPrimitive && value !is JsonNull) value.content.trim() else ""
    }

    /** A field of a data-grid row as a number, or null. */
    @JvmStatic
    fun doubleField(row: JsonObject, key: String): Double? = stringField(row, key).toDoubleOrNull()

    /**
     * The term code (xnxqdm) of a date: the first term of a school year (e.g. 202601) from August
     * to January, the second (202602 for the spring of 2027) from February to July.
     */
    @JvmStatic
    fun termFor(date: LocalDate): String = when {
        // For example, 2026-09-10 gives 202601, 2027-01-05 also gives 202601, and 2027-03-01 gives
        // 202602.
        date.monthValue >= 8 -> "${date.year}01"
        date.monthValue == 1 -> "${date.year - 1}01"
        else -> "${date.year - 1}02"
    }
}
