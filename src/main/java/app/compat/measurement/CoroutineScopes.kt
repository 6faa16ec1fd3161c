package app.compat.measurement

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.EventTracker
import app.deviceid.CustomIds
import app.ids.SuspendFunctionWithoutParam
import java.io.File

/**
 * Pieces the build merged into one class. As an object it is the analytics sink of the parsers
 * ([logEvent]) and, with [kind] 0, the supplier of the client id the account SDK signs its
 * requests with; its statics are small helpers (compose colours, lifecycle scopes, closed log
 * files).
 */
class CoroutineScopes(@JvmField val kind: Int) : SuspendFunctionWithoutParam<String?> {

    /** This install's client id: made once and kept in the app's id store. */
    override suspend fun invoke(): String? = CustomIds.getCachedId("client_id")

    /** Logs an analytics event; the context is the app's. */
    fun logEvent(context: Context, name: String, params: Bundle?) {
        EventTracker.logEvent(name, params)
    }

    companion object {
        /** The packed value of the compose colour of an ARGB [argb] (as `Color(0xFF…)` gives it). */
        @JvmStatic
        fun toColorLong(argb: Long): Long = Color(argb).value.toLong()

        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /**
         * Keeps the lines of a closed disk-log file: they are copied beside it under a
         * timestamped name before the file itself is deleted and started again.
         */
        @JvmStatic
        fun onLogFileClosed(file: File) {
            if (!file.exists() || file.length() == 0L) return
            runCatching { file.copyTo(File(file.parentFile, file.name + "-" + System.currentTimeMillis() + ".log")) }
        }
    }
}
