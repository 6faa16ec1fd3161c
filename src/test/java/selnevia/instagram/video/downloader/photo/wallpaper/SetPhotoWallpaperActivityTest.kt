package selnevia.instagram.video.downloader.photo.wallpaper

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.reward.RewardNoPremiumDialogForOthers
import download.task.HistorySeed
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.R
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SetPhotoWallpaperActivityTest {

    @After
    fun clear() = HistorySeed.clear()

    /**
     * A downloaded photo's wallpaper button opens the wallpaper screen on that photo (its picture shown, the home and
     * lock buttons offered); "home" offers the unpaid user the reward ad for the wallpaper; watching it to the end sets
     * the photo as the home wallpaper.
     */
    @Test
    fun photoFromTheHistoryBecomesTheHomeWallpaperAfterTheRewardAd() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", it) }
        HistorySeed.save("photo", "pic.png", png.toByteArray())
        val history = HistorySeed.openHistory(HistorySeed.PHOTO)
        HistorySeed.rows(history).single().itemView.findViewById<View>(R.id.iv_wallpaper).performClick()
        HistorySeed.idle()

        val intent = shadowOf(HistorySeed.app).nextStartedActivity
        assertEquals(SetPhotoWallpaperActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SetPhotoWallpaperActivity::class.java, intent).setup().get()
        HistorySeed.idle(20)
        assertEquals("photo", screen.linkInfo!!.type)
        assertEquals(View.VISIBLE, screen.binding.llSetBtn.visibility)
        // The photo itself, scaled to the view (7:5), not the placeholder.
        val shown = (screen.binding.previewPhoto.drawable as BitmapDrawable).bitmap
        assertEquals(shown.width * 5f / 7f, shown.height.toFloat(), 1f)

        screen.binding.tvSetHome.performClick()
        HistorySeed.idle()
        val reward = ShadowDialog.getLatestDialog() as RewardNoPremiumDialogForOthers
        assertEquals("wallpaper", reward.type)

        HistorySeed.watchRewardAd(reward)
        HistorySeed.idle(20)
        val wallpaper = shadowOf(WallpaperManager.getInstance(HistorySeed.app)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertEquals(shown.width, wallpaper!!.width)
    }
}
