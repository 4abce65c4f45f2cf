/*
 * Splits pasted text into messages and tries the rules on each message in order. The first rule
 * whose match pattern is found and whose code pattern captures wins, so each message gives at most
 * one new parcel task. prefs and rules must be set before use, and rules must hold a list of
 * ParcelRule.
 */
package unnamed

import android.content.SharedPreferences
import java.util.UUID
import kotlinx.serialization.builtins.ListSerializer

/**
 * Turns the text of pickup messages into parcels: each line (or 【sender】 message) that a rule
 * matches gives a parcel task with its pickup code, place and company in the task's extras. The
 * rules are the ones saved in [prefs] under "rules", else the built-in ones.
 */
class ParcelRules {
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var rules: Lazy<*>? = null

    /** The parcels [text] gives at [now] (the rules screen's try-out). */
    fun matches(text: String, now: java.time.LocalDateTime): List<ItemState> =
        parse(text, now.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())

    fun parse(text: String, now: Long): List<ItemState> {
        val parcels = ArrayList<ItemState>()
        for (message in split(text)) {
            // The leading bracketed sender, trimmed; null when the message does not start with
            // one.
            val company = COMPANY.find(message)?.groupValues?.get(1)?.trim()
            for (rule in rules!!.value as List<*>) {
                rule as ParcelRule
                if (!Regex(rule.match).containsMatchIn(message)) continue
                // A rule that matches but captures no code is skipped, and the next rule is tried.
                val code = Regex(rule.code).find(message)?.groupValues?.get(1)?.trim() ?: continue
                val place = rule.place?.let { Regex(it).find(message)?.groupValues?.get(1)?.trim() }
                val extras = LinkedHashMap<String, String>()
                extras["code"] = code
                if (!place.isNullOrEmpty()) extras["place"] = place
                if (!company.isNullOrEmpty()) extras["company"] = company
                // Each parcel gets a random UUID, so parsing the same text twice gives distinct
                // ids. ParcelOps.create removes duplicates by code instead.
                parcels += ItemState(
                    id = UUID.randomUUID().toString(),
                    title = company ?: "快递",
                    note = message,
                    type = TaskType.PARCEL,
                    extras = extras,
                    updatedAt = now,
                )
                break
            }
        }
        return parcels
    }

    /** The saved rules, or the built-in ones when none are saved or they do not decode. */
    fun load(): List<ParcelRule> {
        val saved = prefs!!.getString(KEY_RULES, null) ?: return DEFAULT_RULES
        // An empty saved list decodes to an empty list, not null, so it gives no rules rather than
        // the defaults.
        return runCatching { AppJson.json.decodeFromString(ListSerializer(ParcelRule.serializer()), saved) }
            .getOrNull() ?: DEFAULT_RULES
    }

    /**
     * The lookahead split keeps each 【 with the text after it. Example: "x【A】y【B】z" gives "x",
     * "【A】y" and "【B】z", and blank pieces are dropped.
     */
    private fun split(text: String): List<String> =
        text.split('\n').flatMap { line -> line.split(Regex("(?=【)")) }.map { it.trim() }.filter { it.isNotEmpty() }

    companion object {
        const val KEY_RULES = "rules"
        private val COMPANY = Regex("^【([^】]+)】")

        /**
         * Captures 2 to 40 characters, as few as possible, after one of the listed lead words. The
         * captured text holds no half- or full-width comma, full stop, semicolon or exclamation
         * mark, and ends in one of the listed place words.
         */
        private const val PLACE = "(?:到|至|已到达|放至|送达|存放于|存放在)\\s*([^，,。；;！!]{2,40}?(?:驿站|快递柜|丰巢柜|丰巢|自提点|代收点|服务站|超市|门卫|快递点))"

        @JvmField
        val DEFAULT_RULES: List<ParcelRule> = listOf(
            ParcelRule("取件码", "取件码|取货码|提货码|取件号", "(?:取件码|取货码|提货码|取件号)(?:为|是)?\\s*[：:]?\\s*([A-Za-z0-9]+(?:-[A-Za-z0-9]+)*)", PLACE),
            ParcelRule("凭码取件", "凭", "凭\\s*([A-Za-z0-9]+(?:-[A-Za-z0-9]+)*)\\s*(?:取件|取货|领取|提货)", PLACE),
        )
    }
}
