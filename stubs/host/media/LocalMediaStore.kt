package host.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the host's media provider (Android's MediaStore, authority "media"; not the platform's code), which
 * Robolectric lacks: an insert gets an id and a file under the app's files dir; the file opens for writing and
 * reading; a query answers the columns asked (by default its id, display name, size, file path and type). The
 * start (tools/start.sh) and the download tests register it as the host would; the start's media player plays its
 * entries ([entries]).
 */
class LocalMediaStore : ContentProvider() {
    private val rows = ConcurrentHashMap<Long, ContentValues>()
    private val nextId = AtomicLong(1)

    private fun file(uri: Uri) = fileOf(context!!, uri)

    private fun id(uri: Uri) = uri.lastPathSegment?.toLongOrNull() ?: -1L

    override fun onCreate() = true

    companion object {
        /** The file that holds the media of [uri]. */
        fun fileOf(context: Context, uri: Uri) = File(context.filesDir, "media-store/" + uri.lastPathSegment)
    }

    /** What the store holds: each entry's folder, name and size, as a file manager shows them. */
    fun saved(): List<String> = rows.entries.sortedBy { it.key }.map { (id, row) ->
        val size = File(context!!.filesDir, "media-store/$id").length()
        "${name(row)} ($size bytes)"
    }

    /** Each entry's uri (as its insert gave it) with its folder and name. */
    fun entries(): Map<Uri, String> = uris.entries.associate { (id, uri) -> uri to name(rows[id] ?: ContentValues()) }

    private fun name(row: ContentValues) =
        "${row.getAsString("relative_path")?.trimEnd('/')?.plus("/") ?: ""}${row.getAsString("_display_name")}"

    private val uris = ConcurrentHashMap<Long, Uri>()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId.getAndIncrement()
        rows[id] = ContentValues(values ?: ContentValues())
        return ContentUris.withAppendedId(uri, id).also { uris[id] = it }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf("_id", "_display_name", "_size", "_data", "mime_type")
        val cursor = MatrixCursor(columns)
        val id = id(uri)
        rows[id]?.let { row ->
            cursor.addRow(columns.map {
                when (it) {
                    "_id" -> id
                    "_size" -> file(uri).length()
                    "_data" -> file(uri).path
                    else -> row.get(it)
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = file(uri).also { it.parentFile!!.mkdirs() }
        if (!rows.containsKey(id(uri))) throw java.io.FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
    }

    override fun getType(uri: Uri): String? = rows[id(uri)]?.getAsString("mime_type")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        rows[id(uri)]?.putAll(values ?: return 0) ?: return 0
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        file(uri).delete()
        uris.remove(id(uri))
        return if (rows.remove(id(uri)) != null) 1 else 0
    }
}
