/*
 * Supplies the parcel rules lazily: each invocation loads them from the rules store.
 */
package unnamed

/** Builds the rules of [rules] on first read (kind 0: from its preferences). */
class ParcelRulesInitializer(private val rules: ParcelRules, private val kind: Int) : () -> List<ParcelRule> {
    override fun invoke(): List<ParcelRule> = rules.load()
}
