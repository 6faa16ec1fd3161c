/*
 * Supplies the disk logger's shared pieces: the EventBus logger tagged HyperLogger, the hyper-logs
 * directory under the app's external files directory, and one LoggerConfig.
 */
package disklog

import com.synerix.android.appcontext.AppContextHolder
import java.io.File
import events.EventBus

internal object LogSupport {

    /**
     * Built on the first getConfig call.
     */
    private val configHolder = lazy { LoggerConfig() }

    fun getLogger(): EventBus.Default {
        val logger = EventBus
        logger.tag("HyperLogger")
        return logger
    }

    fun getLogDir(): File {
        val appContext = AppContextHolder.appContext
        val logDir = File(
            appContext.getExternalFilesDir(null),
            "hyper-logs"
        )
        logDir.mkdirs()
        return logDir
    }

    fun getConfig(): LoggerConfig = configHolder.value
}
