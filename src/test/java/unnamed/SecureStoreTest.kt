/*
 * Checks SecureStore against the "secure_store" preferences file it writes. The raw stored string
 * must not contain the plaintext, and a second SecureStore on the same context must read the value
 * back. Putting an empty string must remove the key, so get returns null.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureStoreTest {
    @Test
    fun secretsAreKeptEncryptedAndReadBackByANewStore() {
        val app = RuntimeEnvironment.getApplication()
        SecureStore(app).put("jxfw_password", "s3cret-口令")

        val stored = app.getSharedPreferences("secure_store", 0).getString("jxfw_password", null)!!
        assertFalse(stored.contains("s3cret"))
        // A new instance, not the one that wrote, so the read-back cannot rest on anything held in
        // memory.
        assertEquals("s3cret-口令", SecureStore(app).get("jxfw_password"))
    }

    @Test
    fun anEmptyValueRemovesTheSecret() {
        val store = SecureStore(RuntimeEnvironment.getApplication())
        store.put("tzcs_cookies", "a=1")
        store.put("tzcs_cookies", "")

        assertNull(store.get("tzcs_cookies"))
    }
}
