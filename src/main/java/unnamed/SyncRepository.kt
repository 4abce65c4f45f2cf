/*
 * Holds the sync account model, the state the settings show, and a repository object whose state
 * flow is rebuilt from the saved preferences. buildState reads the account store's current account
 * and the preferences on every call, and publishState republishes the state with syncing set to
 * false.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The cloud-sync account: the user on the sync server at [server]; its token is kept in the secrets. */
data class SyncAccount(val userId: String, val server: String) {
    companion object {
        const val DEFAULT_SERVER = "https://sync.goke.app"

        /** The account kept in [preferences], or null when none is signed in. */
        @JvmStatic
        fun load(preferences: SharedPreferences): SyncAccount? {
            // A missing user id means there is no account, whatever else is stored, and a missing
            // server falls back to DEFAULT_SERVER.
            val userId = preferences.getString("userId", null) ?: return null
            return SyncAccount(userId, preferences.getString("server", null) ?: DEFAULT_SERVER)
        }
    }
}

/** Cloud sync as the settings show it. */
data class SyncState(
    val syncing: Boolean,
    val userId: String?,
    val lastSyncAt: Long?,
    val error: String?,
    val needsRelogin: Boolean,
)

/**
 * Cloud sync of [repository]'s records for the account in [accountStore] (CloudSync.kt's
 * `sync()`, where it is named SyncManager). Its progress and outcome are published in [state].
 */
class SyncRepository(
    @JvmField val repository: RecordRepository,
    @JvmField val accountStore: PrefsStore,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
) {
    /** The time a finished sync records; null removes the recorded time. */
    @JvmField var clock: () -> Long? = { System.currentTimeMillis() }

    /**
     * Starts with syncing set to false and whatever the preferences hold at construction.
     */
    @JvmField val state = MutableStateFlow(buildState(false))

    fun buildState(syncing: Boolean): SyncState {
        val preferences = accountStore.preferences
        // lastSyncAt is null unless the key exists, so a stored 0 can be told apart from no sync
        // yet; needsRelogin defaults to false.
        return SyncState(
            syncing,
            accountStore.account.value?.userId,
            if (preferences.contains("lastSyncAt")) preferences.getLong("lastSyncAt", 0L) else null,
            preferences.getString("error", null),
            preferences.getBoolean("needsRelogin", false),
        )
    }

    fun publishState() {
        state.value = buildState(false)
    }
}
