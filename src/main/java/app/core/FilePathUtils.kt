/*
 * Extracts the last path segment of a path or URL, cutting off any query after "?".
 */
package app.core

import android.text.TextUtils
import kotlin.text.lastIndexOf
import java.io.File

object FilePathUtils {
    //解析文件名
    fun getFileName(filePath: String): String {
        if (TextUtils.isEmpty(filePath)) {
            return filePath
        }
        var targetStr = filePath
        // Example: "a/b.mp4?x=1" has the separator at 1 and "?" at 7, which gives "b.mp4".
        var questionMarkIndex = targetStr.lastIndexOf("?")
        var separatorIndex = targetStr.lastIndexOf(File.separator)
        if (separatorIndex == -1) {
            return if (questionMarkIndex != -1) targetStr.substring(0, questionMarkIndex) else targetStr
        }
        if (questionMarkIndex == -1) {
            return targetStr.substring(separatorIndex + 1)
        }
        return if (separatorIndex < questionMarkIndex) {
            targetStr.substring(separatorIndex + 1, questionMarkIndex)
        } else {
            targetStr.substring(separatorIndex + 1)
        }
    }
}
