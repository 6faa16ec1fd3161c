/*
 * Finds the current process name, or returns null when every method fails. On Android P and later,
 * the public Application.getProcessName answers directly. On earlier versions,
 * ActivityThread.currentProcessName is called by reflection. If that yields no String, the running
 * app processes are searched for this pid, which is the only use of the app argument.
 */
package app.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import events.EventBus as Logger
import app.parse.MiscThunk
import selnevia.instagram.video.downloader.photo.app.App

object ProcessUtils {
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessName(app: App): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // try to get process name by ActivityThread
        try {
            val cls = Class.forName("android.app.ActivityThread", false, ProcessUtils::class.java.classLoader)
            val m = cls.getDeclaredMethod("currentProcessName")
            m.isAccessible = true
            val o = m.invoke(null)
            if (o is String) {
                return o;
            }
            val pid = android.os.Process.myPid()
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = am.runningAppProcesses
            if (processes != null && !processes.isEmpty()) {
                for (p in processes) {
                    if (p.pid == pid) {
                        return p.processName
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable from the reflection or the service lookup is logged, and the method
            // falls through to return null.
            Logger.error(e, MiscThunk(11))
        }
        return null
    }
}
