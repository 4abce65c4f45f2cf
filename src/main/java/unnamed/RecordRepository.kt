/*
 * Keeps an in-memory map of records by id that mirrors the store, guarded by one lock. Every
 * mutating method writes the store first, then the map, then calls publish, which replaces the
 * snapshot flow with a copied list and refreshes each feature flag. commit is the core of it: it
 * stamps the records, turns deletes into tombstones and saves an Undo of the earlier states as
 * JSON in the oplog entry. undo decodes that entry to write those states back. upsert, clearLocal
 * and removeByIds skip the oplog entirely.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

/**
 * The app's records (tasks, courses, semesters...) as the records table of [store] holds them. Every
 * change is written with an oplog entry that undoes it; deleted records keep a tombstone for sync
 * and go to the trash (the purged table), from where they are restored or purged. The records are
 * published as one snapshot that the UI and the widgets read.
 */
class RecordRepository(private val store: PurgeRecordStore) {
    /**
     * Every method that changes records holds this lock, so publish always sees a complete change.
     * purge, history and trash read or write the store without it.
     */
    private val lock = Any()
    /**
     * Insertion order is kept, so snapshots list records in the order first loaded or added.
     * Rewriting an existing id keeps its place.
     */
    private val records = LinkedHashMap<String, SyncItem>()
    private val state: MutableStateFlow<SemesterSource>

    init {
        for (record in store.getRecords()) {
            // A later record with the same id replaces the earlier one; a non-SyncItem fails the
            // cast.
            records[(record as SyncItem).getId()] = record
        }
        state = MutableStateFlow(SemesterSource(records.values.toList()))
    }

    private val flagUpdaters: MutableList<() -> Unit> = ArrayList()

    /** The snapshot as the widgets and the UI read it. */
    @JvmField val snapshot: StateView<AppSnapshot> = StateView(state)
    /**
     * Both views wrap the same state flow, so they always show the same snapshot.
     */
    @JvmField val semester: StateView<SemesterSource> = StateView(state)
    @JvmField val scheduleStore: ScheduleStore = ScheduleStore(state)

    @JvmField val todoEnabled: StateView<Boolean> = StateView(flag { it.todo })
    @JvmField val parcelsEnabled: StateView<Boolean> = StateView(flag { it.parcels })

    /**
     * Falls back to a default AppFeatures when no record has its ID or when that record is of
     * another type.
     */
    private fun features(): AppFeatures = records[AppFeatures.ID] as? AppFeatures ?: AppFeatures()

    private fun flag(read: (AppFeatures) -> Boolean): StateFlow<Boolean> {
        val flow = MutableStateFlow(read(features()))
        // publish runs this after every change; a StateFlow drops equal values, so collectors see
        // only real flips of the flag.
        flagUpdaters += { flow.value = read(features()) }
        return flow
    }

    private fun publish() {
        // toList copies the values, so an earlier snapshot never changes after later writes.
        state.value = SemesterSource(records.values.toList())
        flagUpdaters.forEach { it() }
    }

    /** Every record, the deleted ones included. */
    fun getAll(): List<SyncItem> = synchronized(lock) { records.values.toList() }

    /**
     * Writes [upserts] and deletes the records with [deletes] in one change, stamped now, with an
     * oplog entry named [description] that undoes it. A deleted record is kept as a tombstone and
     * put in the trash. Returns the oplog entry, or null when nothing was given.
     */
    fun commit(upserts: List<SyncItem>, deletes: List<String>, description: String, source: String = SOURCE_LOCAL): OplogEntry? =
        synchronized(lock) {
            if (upserts.isEmpty() && deletes.isEmpty()) return null
            val now = System.currentTimeMillis()
            // Upserts keep their own deletedAt, so an upsert that is already deleted is written as
            // a tombstone but is not put in the trash.
            val written = upserts.map { it.stamped(now, it.getDeletedAt()) }.toMutableList()
            val trashed = ArrayList<SyncItem>()
            for (id in deletes) {
                // Unknown ids are skipped, and so are records that are already deleted, so a
                // second delete adds no new tombstone or trash entry.
                val record = records[id] ?: continue
                if (record.getDeletedAt() != null) continue
                val tombstone = record.stamped(now, now)
                written += tombstone
                trashed += tombstone
            }
            // An id can appear twice when it is both upserted and deleted; distinct keeps one for
            // the undo.
            val touched = written.map { it.getId() }.distinct()
            // An id with no record before this change gets no before entry, and undo reads that
            // absence as "created here" and deletes the record.
            val undo = Undo(touched, touched.mapNotNull { records[it] })
            val entry = OplogEntry(
                UUID.randomUUID().toString(), now, description, source,
                AppJson.json.encodeToString(Undo.serializer(), undo), null,
            )
            // The store is written before the map, so if saveChanges throws, the map and the
            // snapshot keep their old state.
            store.saveChanges(written, emptyList<String>(), entry, null, trashed)
            // When an id appears twice in written, the later entry (the tombstone) is the one
            // kept.
            written.forEach { records[it.getId()] = it }
            publish()
            entry
        }

    /** Writes records that come from elsewhere (sync, import) as they are, with no oplog entry. */
    fun upsert(items: List<SyncItem>): Int = synchronized(lock) {
        if (items.isEmpty()) return 0
        // Items are saved exactly as given: they are not stamped, get no trash entry and create no
        // undo.
        store.saveChanges(items, emptyList<String>(), null, null, emptyList<SyncItem>())
        items.forEach { records[it.getId()] = it }
        publish()
        items.size
    }

    /** Applies a change from the teaching system as one change in the history; records marked deleted are deleted. */
    fun applyChanges(changes: RecordChanges): OplogEntry? {
        // Marked-deleted items become deletes by id, so commit tombstones the local record with
        // its own data instead of writing the incoming copy.
        val (deleted, written) = changes.items.partition { it.getDeletedAt() != null }
        return commit(written, deleted.map { it.getId() }, changes.description, changes.source)
    }

    /** The history, newest first. */
    fun history(): List<OplogEntry> = store.getOplog().filterIsInstance<OplogEntry>()

    /**
     * Reverts the change of oplog entry [id]: each record it touched gets back its earlier state
     * (a record it created is deleted), stamped now, and the entry is marked undone. Returns false
     * when the entry is unknown or already undone.
     */
    fun undo(id: String): Boolean = synchronized(lock) {
        // history reads the store here while the lock is held; an unknown id returns false before
        // anything is written.
        val entry = history().firstOrNull { it.id == id } ?: return false
        if (entry.undoneAt != null) return false
        val undo = AppJson.json.decodeFromString(Undo.serializer(), entry.json)
        val now = System.currentTimeMillis()
        val before = undo.before.associateBy { it.getId() }
        val written = ArrayList<SyncItem>()
        val trashed = ArrayList<SyncItem>()
        // Example: if the change edited r, r's old state is written back stamped now. If the
        // change created r, the current r becomes a tombstone and goes to the trash.
        for (recordId in undo.ids) {
            val old = before[recordId]
            val current = records[recordId]
            if (old != null) {
                written += old.stamped(now, old.getDeletedAt())
            } else if (current != null && current.getDeletedAt() == null) {
                val tombstone = current.stamped(now, now)
                written += tombstone
                trashed += tombstone
            }
        }
        // A record brought back is no longer in the trash.
        val restored = written.filter { it.getDeletedAt() == null }.map { it.getId() }
        store.saveChanges(written, emptyList<String>(), null, BundlePair(entry.id, now), trashed)
        // Removes from the trash the records this undo brought back alive.
        store.deletePurged(restored.filter { rid -> trashed.none { it.getId() == rid } })
        written.forEach { records[it.getId()] = it }
        publish()
        true
    }

    /** The trash: the deleted records that can still be restored. */
    fun trash(): List<SyncItem> = store.getPurged().filterIsInstance<SyncItem>()

    /** Brings the records [ids] back from the trash, as one change in the history. */
    fun restore(ids: List<String>, description: String): OplogEntry? = synchronized(lock) {
        // Clears deletedAt; commit then stamps updatedAt with the current time anyway.
        val items = trash().filter { it.getId() in ids }.map { it.stamped(it.getUpdatedAt(), null) }
        // commit takes the same lock again, which works because JVM monitors are reentrant. When
        // no id is in the trash, commit returns null.
        val entry = commit(items, emptyList(), description)
        // Trash entries are removed only after commit has saved the live records.
        store.deletePurged(items.map { it.getId() })
        entry
    }

    /** Removes the records [ids] from the trash for good. */
    fun purge(ids: List<String>) {
        // Touches only the trash table; the in-memory records and the snapshot stay as they are.
        store.deletePurged(ids)
    }

    /** Drops every record, with no oplog entry: a first sync does this when the server has data and this device none of its own. */
    fun clearLocal() = synchronized(lock) {
        // Deletes every id from the store, tombstones included, and the trash is left unchanged.
        store.saveChanges(emptyList<SyncItem>(), records.keys.toList(), null, null, emptyList<SyncItem>())
        records.clear()
        publish()
    }

    /** Reads the records from the store again and publishes them. */
    fun reload() = synchronized(lock) {
        // Clearing first means records that are gone from the store also disappear from the map.
        records.clear()
        for (record in store.getRecords()) {
            records[(record as SyncItem).getId()] = record
        }
        publish()
    }

    /** Drops the tombstones among [ids], once sync has sent them; live records stay. */
    fun removeByIds(ids: List<String>) = synchronized(lock) {
        // The safe call gives null for unknown ids and for live records, so only tombstones pass.
        val gone = ids.filter { records[it]?.getDeletedAt() != null }
        if (gone.isNotEmpty()) {
            store.saveChanges(emptyList<SyncItem>(), gone, null, null, emptyList<SyncItem>())
            gone.forEach { records.remove(it) }
            publish()
        }
    }

    /** What an oplog entry keeps to undo its change: the ids it wrote and their records before it. */
    @Serializable
    private class Undo(val ids: List<String>, val before: List<SyncItem>)

    companion object {
        /**
         * The source written on every change made in the app itself; applyChanges passes its own
         * source instead.
         */
        const val SOURCE_LOCAL = "local"
    }
}
