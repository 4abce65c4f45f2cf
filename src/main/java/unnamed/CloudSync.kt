/*
 * Runs one two-way sync for the repository and returns how many records were upserted from pulled
 * pages and push replies. Progress lives in preferences: cursor marks how far the pull got,
 * watermark the newest updatedAt counted as pushed, lastSyncAt the finish time, and needsRelogin
 * the last auth failure. All pages are pulled first; then the repository reloads and pending and
 * local-only records are pushed in chunks. Once buildState(true) is stored, every exit calls
 * publishState, and each error is recorded with setError and rethrown.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.jsonObject
import unnamed.SyncRepository as SyncManager

suspend fun SyncManager.sync(): Int {
    val grades = repository; val prefs = accountStore
    // With no account or no stored sync token this returns 0 before the state is changed or any
    // request is made.
    val token = prefs.account.value ?: return 0
    val guid = prefs.secrets.getString("sync_token") ?: return 0
    state.value = buildState(true)
    try {
        val api = SyncClient(token.userId, guid, token.server)
        var total = 0
        // First sync: if the server already holds data and local data is still at its defaults, drop the local data before pulling
        if (prefs.preferences.getLong("cursor", 0L) == 0L) {
            // A status request is made only while no page has ever been pulled, that is while the
            // cursor is still 0.
            if (api.fetchStatus().remoteCount > 0L) {
                val current = grades.snapshot.value
                if (current.tasks.isEmpty() && current.courses.isEmpty() && current.events.isEmpty() &&
                    current.semesters.size <= 1
                ) {
                    grades.clearLocal()
                }
            }
        }
        // This map is built once before paging, so every pulled record is compared with the local
        // state from before this sync; when ids repeat, the last record wins.
        val allOnline = grades.getAll().associateBy { it.id }
        while (true) {
            // The cursor is saved after each page, so an interrupted pull resumes after the last
            // page applied.
            val page = api.pull(prefs.preferences.getLong("cursor", 0L), 500)
            val pulled = page.records.mapNotNull {
                // Records that fail to decode are dropped without error.
                runCatching { appJson.decodeFromJsonElement(SyncRecord.serializer(), it.data) }.getOrNull()
            }
            // Only records that are new or newer than the local copy are applied
            val changed = pulled.filter { remote ->
                val local = allOnline[remote.id]
                // On equal timestamps the local copy wins.
                local == null || remote.updatedAt > local.updatedAt
            }
            total += grades.upsert(changed)
            prefs.preferences.edit().putLong("cursor", page.cursor).apply()
            // The cursor of the final page is saved too, so the next sync asks only for records
            // after it.
            if (!page.hasMore) break
        }
        grades.reload()

        val current = grades.snapshot.value
        val records = grades.getAll()
        // records was read before this removal, so staleIds and localOnly split the same list: ids
        // that the reloaded snapshot finds are removed now, and the rest are pushed and removed
        // later.
        val staleIds = records.filter { current.find(it.id) != null }.map { it.id }
        if (staleIds.isNotEmpty()) {
            grades.removeByIds(staleIds)
        }
        val localOnly = records.filter { current.find(it.id) == null }
        val watermark = prefs.preferences.getLong("watermark", 0L)
        // Oldest first, so chunks are pushed in ascending updatedAt order.
        val pending = current.allRecords().filter { it.updatedAt > watermark }.sortedBy { it.updatedAt }
        var maxWatermark = prefs.preferences.getLong("watermark", 0L)
        // pending comes first, followed by localOnly in its original order; 1,200 records give
        // chunks of 500, 500 and 200.
        for (chunk in (pending + localOnly).chunked(500)) {
            // Each entry holds the record re-encoded as a JSON object, along with its class simple
            // name, which is empty when the class has none.
            val entries = chunk.map { record ->
                SyncEntry(
                    record.id,
                    record::class.simpleName ?: "",
                    appJson.parseToJsonElement(appJson.encodeToString(SyncRecord.serializer(), record)).jsonObject,
                    record.updatedAt,
                    record.deletedAt,
                    0L,
                )
            }
            val merged = api.push(entries).records.mapNotNull {
                runCatching { appJson.decodeFromJsonElement(SyncRecord.serializer(), it.data) }.getOrNull()
            }
            total += grades.upsert(merged)
            // An empty or fully undecodable reply gives 0 here, which leaves maxWatermark as it
            // was.
            maxWatermark = maxOf(maxWatermark, merged.maxOfOrNull { it.updatedAt } ?: 0L)
        }
        // Pending timestamps count too, e.g. watermark 100, merged max 120, pending max 150 gives
        // 150.
        val newWatermark = maxOf(maxWatermark, pending.maxOfOrNull { it.updatedAt } ?: 0L)
        // Written only after every chunk is pushed, so a failed push leaves the watermark
        // unchanged and pending records are sent again.
        prefs.preferences.edit().putLong("watermark", newWatermark).apply()
        if (localOnly.isNotEmpty()) {
            // This is reached only after every push succeeds, so if a push throws, the local-only
            // records stay for the next run.
            grades.removeByIds(localOnly.map { it.id })
        }

        val lastSyncAt = clock()
        val editor = prefs.preferences.edit()
        // A null clock value removes the stored lastSyncAt.
        if (lastSyncAt == null) {
            editor.remove("lastSyncAt")
        } else {
            editor.putLong("lastSyncAt", lastSyncAt)
        }
        editor.apply()
        // Success clears the stored error and needsRelogin before the state is published.
        prefs.setError(null)
        prefs.preferences.edit().putBoolean("needsRelogin", false).apply()
        publishState()
        return total
    } catch (e: SyncException) {
        // Only a 401 sets needsRelogin; other errors leave it unchanged, and the exception is
        // rethrown after publishing.
        if (e.statusCode == 401) {
            prefs.preferences.edit().putBoolean("needsRelogin", true).apply()
            prefs.setError("登录已失效，请重新登录")
        } else {
            prefs.setError(e.message)
        }
        publishState()
        throw e
    } catch (e: CancellationException) {
        // This is caught ahead of Exception, so a cancelled sync publishes state without recording
        // an error.
        publishState()
        throw e
    } catch (e: Exception) {
        // Any other failure, such as an answer that isn't the server's JSON, is recorded too.
        prefs.setError(e.message)
        publishState()
        throw e
    }
}
