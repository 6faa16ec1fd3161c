/*
 * Robolectric tests that seed saved downloads with HistorySeed, open the history screen on one tab
 * and drive it by clicks. Each click is followed by an idle, so dialogs and list updates are in
 * place before the next step looks for them. One test walks the row menu, then MoreDialog, then
 * DeleteFileDialog, and checks the file, the database and the list. The other enters select mode
 * and checks select-all.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import app.binding.GridScreenBindingBase
import app.dialog.DeleteFileDialog
import app.dialog.MoreDialog
import com.synerix.android.downloads.db.MediaInfoDatabase2
import download.task.HistorySeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.R

@RunWith(RobolectricTestRunner::class)
class DownloadHistoryActivityTest {

    /**
     * Runs after every test, even a failing one, to reset what HistorySeed set up, so one test's
     * rows never show on another's tab.
     */
    @After
    fun clear() = HistorySeed.clear()

    /** Saved downloads are listed on the tab of their type; deleting one from its menu removes its row and file. */
    @Test
    fun historyListsTheSavedVideosAndDeletesOne() {
        val clip = HistorySeed.save("video", "clip.mp4", ByteArray(64) { it.toByte() })
        // The photo sits on the other tab: it must not be listed on the video tab, and it must
        // survive the delete, which the database check below relies on.
        HistorySeed.save("photo", "pic.png", ByteArray(16))
        val history = HistorySeed.openHistory(HistorySeed.VIDEO)

        val row = HistorySeed.rows(history).single()
        assertEquals("user_clip.mp4", row.titleText.text.toString())

        row.itemView.findViewById<android.view.View>(R.id.iv_cancel).performClick()
        // Lets the posted work run (the menu opening, then the confirm dialog, then the delete)
        // before the next lookup; without it the dialog would not be found yet.
        HistorySeed.idle()
        val menu = history.supportFragmentManager.fragments.filterIsInstance<MoreDialog>().single()
        (menu.binding as GridScreenBindingBase).tvDelete.performClick()
        HistorySeed.idle()
        (ShadowDialog.getLatestDialog() as DeleteFileDialog).binding.tvDelete.performClick()
        HistorySeed.idle()

        assertFalse(clip.exists())
        // Checks the database as well as the list: only the photo's row may remain.
        val left = MediaInfoDatabase2.getInstance(HistorySeed.app).linkInfoDao().getAll().map { it.type }
        assertEquals(listOf("photo"), left)
        assertEquals(0, HistorySeed.rows(history).size)
    }

    /** "Select all" in the select mode checks every row of the page (the rows rebind checked) and counts them. */
    @Test
    fun selectAllChecksTheRowsAndCountsThem() {
        HistorySeed.save("video", "clip.mp4", ByteArray(8))
        val history = HistorySeed.openHistory(HistorySeed.VIDEO)
        history.binding.tvOptionsDelete.performClick()
        HistorySeed.idle()

        history.binding.tvSelectAll.performClick()
        HistorySeed.idle()

        assertTrue(HistorySeed.rows(history).single().selectCheckBox.isChecked)
        assertEquals("Delete (1)", history.binding.tvDeleteAll.text.toString())
        assertEquals("Deselect all", history.binding.tvSelectAll.text.toString())
    }
}
