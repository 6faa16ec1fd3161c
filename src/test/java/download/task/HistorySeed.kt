package download.task

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.audio.extract.extractResults
import app.db.media.MediaInfo
import app.download.task.DownloadTasks
import app.download.task.fetchAll
import app.downloads2.TaskViewHolder
import com.liulishuo.okdownload.core.cause.EndCause
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import selnevia.instagram.video.downloader.photo.R
import java.time.Duration
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import java.io.File

/** Test set-up for the download-history jobs: finished downloads stored as the downloader stores them. */
object HistorySeed {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The history's tabs, in their order. */
    const val VIDEO = 0
    const val PHOTO = 1
    const val AUDIO = 2

    /**
     * One finished download: its file on disk, its media row and its link row (file:// uri, as OkDownload's task uri).
     * An audio item is stored as the extraction stores it: [videoUri] the video it came from, the file its audio.
     */
    fun save(type: String, name: String, bytes: ByteArray, videoUri: String? = null): File {
        fresh()
        val dir = File(app.getExternalFilesDir(null), "Download").apply { mkdirs() }
        val file = File(dir, name).apply { writeBytes(bytes) }
        val source = "https://www.instagram.com/p/${name.substringBefore('.')}/"
        val done = EndCause.COMPLETED.ordinal
        val db = MediaInfoDatabase2.getInstance(app)
        db.linkInfoDao().insert(
            MediaInfo(source, "user_$name", "User", "1", null, "caption", null, 100L, System.currentTimeMillis(),
                type, file.length(), done, 0, dir.path, "instagram", name)
        )
        val link = LinkInfo("https://cdn.example/$name", source, null, type, videoUri, null, done, null)
        link.setLocalFilePath(Uri.fromFile(file).toString())
        db.mediaInfoDao().insert(link)
        return file
    }

    /** The history load of an app start, then the history screen opened as the app opens it, on tab [tab]. */
    fun openHistory(tab: Int): DownloadHistoryActivity {
        fetchAll(app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadHistoryActivity.start(host)
        val intent = shadowOf(app).nextStartedActivity
        val history = Robolectric.buildActivity(DownloadHistoryActivity::class.java, intent).setup().get()
        idle()
        history.historyFragment.binding.tabLayout.getTabAt(tab)!!.select()
        idle()
        return history
    }

    /** The rows the history page shown holds, as bound view holders. */
    fun rows(history: DownloadHistoryActivity): List<TaskViewHolder> {
        val list: RecyclerView = history.historyFragment.currentFragment.binding.recyclerView
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? TaskViewHolder }
    }

    private var seededFor: Application? = null

    /** A new test's app starts from an empty history (the store and the extraction states are process-wide). */
    private fun fresh() {
        if (seededFor === app) return
        seededFor = app
        MediaInfoDatabase2.getInstance(app).clearAllTables()
        extractResults.clear()
    }

    /** Leaves no saved download behind for the tests that follow (the store and the task list are process-wide). */
    fun clear() {
        MediaInfoDatabase2.getInstance(app).clearAllTables()
        DownloadTasks.taskList.value = java.util.concurrent.CopyOnWriteArrayList()
    }

    /** Lets the main looper and background work run. */
    fun idle(rounds: Int = 5) {
        repeat(rounds) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The reward dialog's watch button tapped (the reward ad loads), tapped again once loaded, and the reward ad it
     * shows closed after running to its end.
     */
    fun watchRewardAd(reward: Dialog) {
        reward.findViewById<View>(R.id.header_layout).performClick()
        idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        reward.findViewById<View>(R.id.header_layout).performClick()
        idle()
        val ad = ShadowDialog.getLatestDialog()
        // The stand-in ad's close button (its root's second child).
        val close = (ad.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as Button
        check(close.text.toString() == "X") { "no reward ad shown" }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        close.performClick()
        idle()
    }
}
