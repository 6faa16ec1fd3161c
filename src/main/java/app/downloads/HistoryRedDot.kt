/*
 * Shows a download history badge: a count of unfinished downloads, or else a guide red dot when
 * the visit config flag asks for one.
 */
package app.downloads

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.download.task.DownloadTasks
import events.EventBus
import app.immersive.BaseImmersiveActivity
import com.liulishuo.okdownload.core.cause.EndCause
import config.visit.VisitConfig

class HistoryRedDot(
    act: BaseImmersiveActivity,
    private val llHistoryRedNum: LinearLayout,
    private val tvHistoryRedNum: TextView,
    private val viewHistoryRed: View
) {
    /**
     * Refreshes on changes to either the red-dot flag or the task list, and once immediately.
     */
    init {
        VisitConfig.visitRepo.showRedDot.observe(act) {
            updateBadge()
        }

        DownloadTasks.taskList.observe(act) {
            updateBadge()
        }

        updateBadge()
    }

    fun updateBadge() {
        val downloads = DownloadTasks.taskList.value
        // Counts every task whose end cause differs from COMPLETED; no list at all gives 0.
        val totalItems = downloads?.filter {
            it.mediaInfo.endCause != EndCause.COMPLETED.ordinal
        }?.size ?: 0
        val showGuide = VisitConfig.visitRepo.showRedDot.value == true

        EventBus.post(BadgeUpdate(totalItems, showGuide))

        val canShowReds = totalItems > 0

        // Caps the text, e.g. 100 shows "99+" while 99 shows "99".
        val text = if (totalItems >= 100) "99+" else totalItems.toString()
        if (canShowReds) {
            tvHistoryRedNum.text = text
        }
        llHistoryRedNum.visibility = if (canShowReds) View.VISIBLE else View.GONE

        // The guide dot shows only when there is no count and the flag is true.
        viewHistoryRed.visibility = if (canShowReds || !showGuide) View.GONE else View.VISIBLE
    }
}
