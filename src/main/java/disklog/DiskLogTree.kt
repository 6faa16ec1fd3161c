/*
 * Writes formatted log lines to a file named logging in the log directory, running all file work
 * in coroutines. Access to the shared writer and lastFlushTime goes through useLogWriter, which
 * serializes it with writeMutex. At construction the tree becomes the default uncaught exception
 * handler, deletes expired files and rolls an oversized logging file over. On a crash it rolls
 * over any non-empty file, then passes the exception to the earlier handler if there is one.
 */
package disklog

import android.os.SystemClock
import android.util.Log
import app.compat.measurement.CoroutineScopes
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logdispatch.LogDispatchers
import events.EventBus

class DiskLogTree : EventBus.Tree(),
    Thread.UncaughtExceptionHandler {

    /**
     * Read during property initialization, before init replaces the default handler, so it holds
     * the earlier handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val writeMutex by lazy { Mutex() }
    private val scope by lazy { CoroutineScope(LogDispatchers.dispatcher) }

    /**
     * Reset to null after a rollover so the next write reopens the file.
     */
    private var writer: BufferedWriter? = null
    private var lastFlushTime: Long = 0L

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
        scope.launch {
            // A file is deleted once its last modification plus expiredTimeMs lies in the past; a
            // null listFiles result skips the loop.
            LogSupport.getLogDir().listFiles(LogFileFilter())?.forEach {
                // delete expired
                val expiredTime = it.lastModified() + LogSupport.getConfig().expiredTimeMs
                if (expiredTime < System.currentTimeMillis()) {
                    LogSupport.getLogger().post { "$it is expired at ${Date(expiredTime)}" }
                    it.delete()
                }
            }
            flushLoggingFile(true)
        }
    }

    /**
     * Yields lines like "<UTC time> | [WARN] | [versionName] | tag: message" plus a newline;
     * priorities without a name, such as Log.VERBOSE, print as their number 2.
     */
    private fun formatLine(priority: Int, tag: String?, message: String): String =
        (Date(System.currentTimeMillis()).let { date ->
            try {
                // A new formatter per call, as SimpleDateFormat is not thread-safe; a formatting
                // failure prints as null.
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                with(sdf) {
                    timeZone = TimeZone.getTimeZone("UTC")
                    format(date)
                }
            } catch (e: Exception) {
                null
            }
        }) + " | " +
                "[${
                    when (priority) {
                        Log.DEBUG -> "DEBUG"
                        Log.INFO -> "INFO"
                        Log.WARN -> "WARN"
                        Log.ERROR -> "ERROR"
                        Log.ASSERT -> "ASSERT"
                        else -> priority.toString()
                    }
                }]" + " | " +
                "[${LoggerConfig.appVersionName}]" + " | " +
                "$tag: $message\n"

    override fun isLoggable(priority: Int): Boolean {
        // With diskLogMinLevel at Log.INFO, DEBUG lines are dropped and INFO and above are
        // written.
        return priority >= LogSupport.getConfig().diskLogMinLevel
    }

    override fun log(t: Throwable?, priority: Int, tag: String?, message: String) {
        scope.launch {
            try {
                val line = formatLine(priority, tag, message)
                useLogWriter {
                    it.append(line)
                }

                // flush at most once per second; if skipped, retry after the interval
                if (!useLogWriter {
                        val now = SystemClock.elapsedRealtime()
                        if (now - lastFlushTime > 1000) {
                            it.flush()
                            lastFlushTime = now
                            return@useLogWriter true
                        }
                        return@useLogWriter false
                    }) {
                    delay(1000)
                    useLogWriter {
                        val now = SystemClock.elapsedRealtime()
                        if (now - lastFlushTime > 1000) {
                            it.flush()
                            lastFlushTime = now
                            return@useLogWriter true
                        }
                        return@useLogWriter false
                    }
                }
            } catch (e: Throwable) {
                LogSupport.getLogger().e(e) { "save log failed" }
            }
        }
    }

    /**
     * With isExpired true, a file larger than batchFileSize is rolled and a smaller one kept; with
     * false, any non-empty file is rolled.
     */
    private suspend fun flushLoggingFile(isExpired: Boolean) {
        LogSupport.getLogDir().mkdirs()
        val loggingFile = File(LogSupport.getLogDir(), "logging")
        val targetFile =
            if (isExpired && loggingFile.length() > LogSupport.getConfig().batchFileSize ||
                !isExpired && loggingFile.length() > 0
            ) loggingFile else null
        if (targetFile != null) {
            try {
                // Under the lock, no append runs between close and delete; clearing writer makes
                // the next write open a new file.
                useLogWriter {
                    it.close()
                    CoroutineScopes.onLogFileClosed(targetFile)
                    targetFile.delete()
                    writer = null
                }
            } catch (e: Throwable) {
                LogSupport.getLogger().e(e) { "flushLoggingFile failed" }
            }
        }
    }

    /**
     * Holds writeMutex while block runs; when no writer is open it opens the file in append mode
     * with UTF-8 and an 8 KiB buffer, so existing content is kept.
     */
    private suspend fun <R> useLogWriter(block: (BufferedWriter) -> R): R {
        writeMutex.withLock {
            val writer = writer ?: run {
                LogSupport.getLogDir().mkdirs()
                BufferedWriter(
                    OutputStreamWriter(
                        FileOutputStream(
                            File(
                                LogSupport.getLogDir(),
                                "logging"
                            ), true
                        ), Charsets.UTF_8
                    ), 8 * 1024
                ).also { writer = it }
            }
            return block(writer)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            LogSupport.getLogger().e(e) { "uncaughtException of Thread(${t.name},${t.id}), flush disk log" }
            // Waits for the rollover to finish before the exception is passed on.
            runBlocking {
                flushLoggingFile(false)
            }
        } catch (ex: Throwable) {
            LogSupport.getLogger().e(ex) { "uncaughtException failed" }
        } finally {
            // Skipped when the saved handler is absent or is this tree, so delegation never calls
            // back into itself.
            if (defaultHandler != this && defaultHandler != null) {
                defaultHandler.uncaughtException(t, e)
            }
        }
    }
}
