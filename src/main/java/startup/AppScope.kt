package startup

import app.util.CommonPrefs
import com.synerix.android.appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application's own coroutine scope, living as long as the process, for work begun at start. */
object AppScope {
    /** Background work; one failed job does not cancel the others. */
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Records this start for [app.util.StartupTracker]: counts it in "start_up_times" and, on the
     * first start only, stores the first startup and first record times.
     */
    @JvmStatic
    suspend fun onAppStart() {
        val context = AppContextHolder.appContext
        val now = System.currentTimeMillis()
        CommonPrefs.putInt2("start_up_times", context, false, CommonPrefs.getIntOrZero(context, "start_up_times") + 1)
        if (CommonPrefs.getLong2(context, "user_first_startup_time", 0L) == 0L) {
            CommonPrefs.putLong2(context, "user_first_startup_time", now)
        }
        if (CommonPrefs.getLong2(context, "user_first_record_time", 0L) == 0L) {
            CommonPrefs.putLong2(context, "user_first_record_time", now)
        }
    }
}
