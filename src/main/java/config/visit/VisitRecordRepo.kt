package config.visit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.util.CommonPrefs

class VisitRecordRepo constructor(val context: Context) {

    // visit recently
    val recentVisitLive: MutableLiveData<Boolean> =
        MutableLiveData(CommonPrefs.getCommonBoolean(context, "visit_recent_task", false))
    // visit uplist
    val upVisitLive: MutableLiveData<Boolean> =
        MutableLiveData(CommonPrefs.getCommonBoolean(context, "visit_up_task", false))

    /**
     * Updates the observed value first, then stores the same value under "visit_recent_task".
     */
    fun setRecentVisit(state: Boolean) {
        recentVisitLive.setValue(state)
        CommonPrefs.putBoolean(context, "visit_recent_task", state, false)
    }

    /** Sets whether the download history counts as visited recently (the history screens clear it on opening). */
    fun setVisited(state: Boolean) = setRecentVisit(state)

    /** Whether the history entry shows its red dot: set once a download is made, see [setRecentVisit]. */
    val showRedDot: MutableLiveData<Boolean>
        get() = recentVisitLive

}
