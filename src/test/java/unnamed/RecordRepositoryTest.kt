/*
 * Exercises RecordRepository over a PurgeRecordStore database. Commits must survive reopening,
 * deletes must move records to a trash that restore empties, and each commit's oplog entry must be
 * undoable once. Every call to open() makes a new store on the same "goke.db" name with
 * write-ahead logging on and adds it to stores, so the @After hook closes every store a test
 * opened. Results are read from the repository's snapshot flow and from trash() and history().
 */
package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordRepositoryTest {
    /**
     * Every store opened in a test, kept so each one is closed after the test even when an
     * assertion fails midway.
     */
    private val stores = ArrayList<PurgeRecordStore>()

    /** Opens the repository as GokeApp.onCreate does. */
    private fun open(): RecordRepository {
        val store = PurgeRecordStore(RuntimeEnvironment.getApplication(), "goke.db", null, 2)
        store.setWriteAheadLoggingEnabled(true)
        stores += store
        return RecordRepository(store)
    }

    @After
    fun close() = stores.forEach { it.close() }

    private fun titles(repo: RecordRepository) = repo.snapshot.value.tasks.map { it.title }

    @Test
    fun recordsSurviveReopeningTheDatabase() {
        open().commit(listOf(ItemState(id = "t1", title = "交实验报告")), emptyList(), "添加任务")
        // The first store is taken out of the list and closed before reopening, so the second
        // repository can only find the title in what was written to the database. Taking it out
        // also keeps @After from closing it a second time.
        stores.removeAt(0).close()

        assertEquals(listOf("交实验报告"), titles(open()))
    }

    @Test
    fun deleteGoesToTheTrashAndRestoreBringsItBack() {
        val repo = open()
        repo.commit(listOf(ItemState(id = "t1", title = "交实验报告")), emptyList(), "添加任务")

        repo.commit(emptyList(), listOf("t1"), "删除任务")
        assertEquals(emptyList<String>(), titles(repo))
        assertEquals(listOf("t1"), repo.trash().map { it.getId() })

        repo.restore(listOf("t1"), "恢复任务")
        assertEquals(listOf("交实验报告"), titles(repo))
        assertEquals(emptyList<SyncItem>(), repo.trash())
    }

    @Test
    fun undoFromTheOplogRevertsAChange() {
        val repo = open()
        val task = ItemState(id = "t1", title = "交实验报告")
        repo.commit(listOf(task), emptyList(), "添加任务")
        // commit returns a nullable oplog entry, hence the !!; its id is what undo and history are
        // keyed by.
        val rename = repo.commit(listOf(task.copy(title = "交课程设计")), emptyList(), "修改任务")!!

        assertTrue(repo.undo(rename.id))
        assertEquals(listOf("交实验报告"), titles(repo))
        // After the undo, history() still lists the entry, now stamped with undoneAt.
        assertNotNull(repo.history().first { it.id == rename.id }.undoneAt)
        // An entry is undone once only.
        assertFalse(repo.undo(rename.id))
    }

    @Test
    fun undoOfAnAddDeletesTheRecord() {
        val repo = open()
        val add = repo.commit(listOf(ItemState(id = "t1", title = "交实验报告")), emptyList(), "添加任务")!!

        // Undoing an add leaves no earlier state to return to, so the record leaves the task list.
        assertTrue(repo.undo(add.id))
        assertEquals(emptyList<String>(), titles(repo))
    }

    @Test
    fun undoOfADeleteTakesTheRecordOutOfTheTrash() {
        val repo = open()
        repo.commit(listOf(ItemState(id = "t1", title = "交实验报告")), emptyList(), "添加任务")
        val delete = repo.commit(emptyList(), listOf("t1"), "删除任务")!!

        // Undoing a delete must bring the record back and also leave no copy behind in the trash.
        assertTrue(repo.undo(delete.id))
        assertEquals(listOf("交实验报告"), titles(repo))
        assertEquals(emptyList<SyncItem>(), repo.trash())
    }
}
