package selnevia.instagram.video.downloader.photo.view.activity

import android.app.AppOpsManager
import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.dialog.AllowDialog
import app.reward.RewardNoPremiumDialogForOthers
import download.task.HistorySeed
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.R

@RunWith(RobolectricTestRunner::class)
class HistoryRingtoneTest {

    @After
    fun clear() = HistorySeed.clear()

    /**
     * The ringtone button of an audio item first asks for the "modify system settings" permission (the system screen
     * is opened for the app); once the user allowed it and came back, the unpaid user is offered the reward ad for
     * the ringtone; watching it to the end sets the item as the default ringtone.
     */
    @Test
    fun ringtoneButtonAsksForSettingsAccessThenSetsTheRingtoneAfterTheRewardAd() {
        val app = HistorySeed.app
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        HistorySeed.save("audio", "song.aac", ByteArray(32), "file:///sdcard/Download/clip.mp4")
        val history = HistorySeed.openHistory(HistorySeed.AUDIO)

        HistorySeed.rows(history).single().itemView.findViewById<View>(R.id.iv_wallpaper).performClick()
        HistorySeed.idle()
        (ShadowDialog.getLatestDialog() as AllowDialog).findViewById<TextView>(R.id.tvAllow).performClick()
        HistorySeed.idle()

        val settings = shadowOf(history).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(history).receiveResult(settings, Activity.RESULT_OK, null)
        HistorySeed.idle()
        val reward = ShadowDialog.getLatestDialog() as RewardNoPremiumDialogForOthers
        assertEquals("ringtone", reward.type)

        HistorySeed.watchRewardAd(reward)
        // The audio row's link uri (the app keeps the extracted file apart, in audioUri).
        assertEquals(Uri.parse("file:///sdcard/Download/clip.mp4"), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }
}
