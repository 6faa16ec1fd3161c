/*
 * Checks where AnimatedStarRatingDialog sends the user after a rating: five stars start a view
 * intent for the store page, and three stars show FeedbackDialog. The helper rate sets the rating
 * through the bar's own listener with fromUser true, as a touch would.
 */
package app.ui.callbacks2

import android.content.Intent
import android.os.Looper
import android.widget.RatingBar
import app.dialog.FeedbackDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.R
import start.HomeDrawer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StarRatingDialogTest {

    private fun rate(stars: Float): selnevia.instagram.video.downloader.photo.main.MainActivity {
        val main = HomeDrawer.startHome()
        val dialog = AnimatedStarRatingDialog(main)
        dialog.show()
        val bar = dialog.findViewById<RatingBar>(R.id.star_rating_bar)
        bar.onRatingBarChangeListener.onRatingChanged(bar, stars, true)
        // The looper's clock is run 100 ms past PICK_DELAY_MS, so that anything posted with that
        // delay runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StarRatingDialog.PICK_DELAY_MS + 100))
        return main
    }

    /** Five stars open the app's store page. */
    @Test
    fun fiveStarsOpenTheStorePage() {
        val main = rate(5f)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=instagram.video.downloader.story.saver.ig.insaver",
            intent.dataString)
    }

    /** Fewer stars open the feedback form instead. */
    @Test
    fun fewerStarsOpenTheFeedbackForm() {
        rate(3f)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FeedbackDialog && dialog.isShowing)
    }
}
