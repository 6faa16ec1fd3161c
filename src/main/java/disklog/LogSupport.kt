package disklog

import com.synerix.android.appcontext.AppContextHolder
import java.io.File
import uf.a_2

internal object LogSupport {

    /**
     * Built on the first getConfig call, then reused.
     */
    private val configHolder = lazy { LoggerConfig() }

    fun getLogger(): a_2.b_2 {
        val logger = a_2
        logger.j("HyperLogger")
        return logger
    }

    fun getLogDir(): File {
        val appContext = AppContextHolder.appContext
        val logDir = File(
            appContext.getExternalFilesDir(null),
            "hyper-logs"
        )
        // Created on every call, so callers normally receive an existing directory.
        logDir.mkdirs()
        return logDir
    }

    fun getConfig(): LoggerConfig = configHolder.value
}
