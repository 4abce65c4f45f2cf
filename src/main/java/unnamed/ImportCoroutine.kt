/*
 * Reads the bytes of a chosen file on the IO dispatcher and parses them with ExportActions.read.
 * It then hands the records to ActionTask as one RecordChanges, labelled with the record count, so
 * they are applied as a single local change.
 */
package unnamed

import android.content.Context
import android.net.Uri
import app.synotec.GokeApp
import app.synotec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Imports an export file (a viewed or shared one) as one change in the history. */
class ImportCoroutine(
    private val app: GokeApp,
    private val uri: Uri,
    private val sink: ChangeSink,
    private val context: Context,
    continuation: Any?,
    variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val records = try {
            withContext(Dispatchers.IO) {
                // use closes the stream even when decoding fails, and !! turns a null stream from
                // the resolver into an exception that the catch below handles.
                ExportActions.read(context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() })
            }
        } catch (e: Exception) {
            // Any failure in opening, reading or parsing ends here, with a message and no change
            // applied.
            sink.say(context.getString(R.string.import_failed))
            return
        }
        val description = context.getString(R.string.import_desc, records.size)
        // Applies them with the 已导入 message and shows the timetable tab.
        ActionTask(sink, RecordChanges(description, RecordRepository.SOURCE_LOCAL, records), context, sink.navigator, StateFactory.mutableStateOf(false), 2).run()
    }
}
