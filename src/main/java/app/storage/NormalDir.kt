package app.storage

import android.os.Environment

/** The public media folders of the primary storage that count as ordinary save places. */
enum class NormalDir(private val type: String) {
    DCIM(Environment.DIRECTORY_DCIM),
    PICTURES(Environment.DIRECTORY_PICTURES),
    MOVIES(Environment.DIRECTORY_MOVIES),
    MUSIC(Environment.DIRECTORY_MUSIC),
    DOWNLOADS(Environment.DIRECTORY_DOWNLOADS);

    /** The folder's absolute path. */
    fun getPath(): String = Environment.getExternalStoragePublicDirectory(type).absolutePath
}
