package app.dispatch5

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.dialog.GuideFragment
import app.reward.RewardAdManager
import app.welfare.WelfareManager
import app.welfare.WelfareTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import selnevia.instagram.video.downloader.photo.main.MainActivity
import welfareconfig.BatchWelfare
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelfareDialogTest {

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun button(view: View, text: String): Button? = when {
        view is Button && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * A non-VIP user's first exit of the day opens the welfare sheet; watching its batch reward ad to the end
     * claims the day's batch task and adds the task's batch downloads.
     */
    @Test
    fun watchingTheRewardAdClaimsTheBatchPerk() {
        // The welfare config's batch task (3 claims a day, 20 batch downloads each) applies from the next welfare day.
        BatchWelfare.exchangeTimes = 3
        BatchWelfare.rewardTimes = 20
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The next welfare day begins (as the app's day timer starts it).
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        WelfareTimer.start()
        idleUntil { WelfareManager.backoffState?.limit == 3 }
        val before = RewardAdManager.getInstance().count
        (main.supportFragmentManager.fragments.firstOrNull { it is GuideFragment } as DialogFragment?)?.dismiss()
        main.onBackPressed()
        idleUntil { main.supportFragmentManager.fragments.any { it is WelfareDialog } }
        val sheet = main.supportFragmentManager.fragments.first { it is WelfareDialog } as WelfareDialog
        // The ad platform has loaded the reward ad.
        idleUntil { sheet.claimBinder!!.batchClaim.run { refreshState(); state == app.reward.RewardState.SUCCESS_REWARD } }
        // A fresh task offers its claim (it read Claimed before any claim).
        assertEquals("Watch and claim", sheet.claimBinder!!.batchClaim.watchText.text.toString())

        sheet.claimBinder!!.batchClaim.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ad = ShadowDialog.getLatestDialog()
        assertNotNull(ad)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        button(ad.window!!.decorView, "X")!!.performClick()
        idleUntil { WelfareManager.backoffState?.count == 1 }

        assertEquals(1, WelfareManager.backoffState!!.count)
        assertEquals(before + 20, RewardAdManager.getInstance().count)
        // One of the day's three claims made: the next one is offered again.
        assertEquals("Watch and claim", sheet.claimBinder!!.batchClaim.watchText.text.toString())
    }
}
