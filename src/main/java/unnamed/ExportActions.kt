/*
 * Exports every record from the app's repository as one JSON array in a timestamped file under
 * files/exports, then offers the file through a share chooser. run drives this and calls write;
 * read parses such text back with the same list serializer.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.synotec.R
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

/** Export of the app's data: every record as JSON in files/exports, shared from there. */
object ExportActions {
    /** Writes the export, sets [file] to it and shares it; [busy] is true meanwhile. */
    @JvmStatic
    fun run(scope: CoroutineScope, context: Context, busy: MutableValue, file: MutableValue) {
        val app = ContextHolder.getApp(context)
        busy.setValue(true)
        scope.launch {
            // Only the repository fetch and the file write run on the IO dispatcher. The state
            // updates, URI lookup and chooser launch continue on the scope's own context after
            // withContext returns.
            val written = withContext(Dispatchers.IO) { write(context, app.getRepo().getAll()) }
            file.setValue(written)
            busy.setValue(false)
            val uri = FileProvider.getUriForFile(context, written, context.packageName + ".files")
            val send = Intent(Intent.ACTION_SEND).setType("application/json")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            IntentLauncher.start(context, Intent.createChooser(send, context.getString(R.string.export_share_title)))
        }
    }

    @JvmStatic
    fun write(context: Context, records: List<SyncItem>): File {
        val dir = File(context.filesDir, "exports").apply { mkdirs() }
        // Names have one-second resolution, so two exports within the same second target the same
        // file, and the later write replaces the earlier one.
        val name = "goke-" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")) + ".json"
        return File(dir, name).apply { writeText(AppJson.json.encodeToString(ListSerializer(SyncItem.serializer()), records)) }
    }

    /** The records of an export. */
    @JvmStatic
    fun read(text: String): List<SyncItem> = AppJson.json.decodeFromString(ListSerializer(SyncItem.serializer()), text)
}
