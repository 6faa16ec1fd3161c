package config.visit

import android.content.Context
import androidx.lifecycle.y_2
import app.util.CommonPrefs

class VisitRecordRepo constructor(private val context: Context) {

    // visit recently
    val recentVisitLive: y_2<Boolean> =
        y_2(CommonPrefs.getCommonBoolean(context, "visit_recent_task", false))
    // visit uplist
    val upVisitLive: y_2<Boolean> =
        y_2(CommonPrefs.getCommonBoolean(context, "visit_up_task", false))

    /**
     * Updates the observed value first, then stores the same value under "visit_recent_task".
     */
    fun setRecentVisit(state: Boolean) {
        recentVisitLive.k(state)
        CommonPrefs.putBoolean(context, "visit_recent_task", state, false)
    }

}
