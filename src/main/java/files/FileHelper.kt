package files

import java.io.File

/** Small file helpers of the promo dialog's background download. */
object FileHelper {

    /** Makes sure the file at [path] exists, creating its folders first; true when it exists after. */
    @JvmStatic
    fun createFile(path: String): Boolean {
        val file = File(path)
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return file.createNewFile()
    }

    /** Deletes [file] (a folder with its contents); true when nothing is left. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()
}
