/*
 * Tests how ParcelRules turns pasted message text into parcel records. Each message gives one
 * record, with pickup code, place and company stored in extras, and rules saved under KEY_RULES in
 * preferences take the place of the built-in set. The rules() helper gives each test a fresh
 * instance, wired with the "parcel_rules" preferences and a synchronized lazy
 * ParcelRulesInitializer.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelRulesTest {
    /** The rules as GokeApp.onCreate builds them. */
    private fun rules(): ParcelRules {
        val rules = ParcelRules()
        rules.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("parcel_rules", 0)
        rules.rules = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ParcelRulesInitializer(rules, 0))
        return rules
    }

    @Test
    fun aParcelMessageGivesItsPickupCode() {
        val parcel = rules().parse("【校园驿站】您的包裹已到达东区宿舍驿站，取件码 12-3-4567，请及时领取。", 0L).single()

        assertEquals(TaskType.PARCEL, parcel.type)
        assertEquals("12-3-4567", parcel.extras["code"])
        assertEquals("东区宿舍驿站", parcel.extras["place"])
        assertEquals("校园驿站", parcel.extras["company"])
    }

    @Test
    fun eachMessageOfAPasteIsItsOwnParcelAndOtherTextNone() {
        // The paste holds two messages, each opening with a bracketed sender, and one plain line
        // with no code. The expected list has exactly the two codes, in the order they appear.
        val parcels = rules().parse("【校园驿站】取件码 A1-2。【快递柜】凭 889911 取件。\n明天上午十点开会", 0L)

        assertEquals(listOf("A1-2", "889911"), parcels.map { it.extras["code"] })
    }

    @Test
    fun savedRulesReplaceTheBuiltInOnes() {
        val rules = rules()
        // The saved rule is written after rules() returns but before the first parse. The built-in
        // code pattern would find "12" after 取件码, so getting only "77" shows the saved list
        // replaces the built-in one instead of adding to it.
        rules.prefs!!.edit().putString(ParcelRules.KEY_RULES, """[{"name":"码","match":"号码","code":"号码(\\d+)"}]""").commit()

        assertEquals(listOf("77"), rules.parse("取件码 12 号码77", 0L).map { it.extras["code"] })
    }
}
