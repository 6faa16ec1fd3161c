/*
 * Holds the logger's settings as a data class whose fields all have defaults. Its companion reads
 * the app's version name once, on first use, through AppContextHolder and the package manager, and
 * falls back to "App-Version-Unknown".
 */
package disklog

import com.synerix.android.appcontext.AppContextHolder
import java.util.concurrent.TimeUnit

/**
 * enableLogcat is the only var, so it alone can change after construction; the other fields are
 * fixed once built.
 */
data class LoggerConfig(
    var enableLogcat: Boolean = false,
    val enableDiskLog: Boolean = false,
    val userId: String = "",
    /**
     * 单个日志文件大小，默认 2M
     */
    val batchFileSize: Long = 2 * 1024 * 1024,

    /**
     * 过期时间（ms），默认 3 天，可传任意 Long 值
     */
    val expiredTimeMs: Long = TimeUnit.DAYS.toMillis(3),

    /**
     * 写入文件的最小日志等级，默认 5
     */
    val diskLogMinLevel: Int = 5,

    val logUploader: Any? = null,

    /**
     * Extra info provider
     */
    val extraInfoProvider: () -> Map<String, String> = { emptyMap() }
) {
    companion object {
        /**
         * by lazy computes the value on first access and reuses it after that, so later package
         * changes are not seen.
         */
        val appVersion: String by lazy {
            // runCatching turns any exception into the fallback string, so the getter never
            // throws.
            runCatching {
                val context = AppContextHolder.appContext
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // A null versionName gets the same fallback as a failed lookup.
                packageInfo.versionName ?: "App-Version-Unknown"
            }.getOrElse { "App-Version-Unknown" }
        }

        /** [appVersion] under the name the log line format reads. */
        val appVersionName: String
            get() = appVersion
    }
}
