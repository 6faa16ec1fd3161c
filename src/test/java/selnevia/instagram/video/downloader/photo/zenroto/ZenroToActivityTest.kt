package selnevia.instagram.video.downloader.photo.zenroto

import android.app.Activity
import android.media.MediaFormat
import android.widget.TextView
import app.db.media.MediaInfo
import app.preview.PreviewListSource
import com.synerix.android.downloads.db.LinkInfo
import download.task.DownloadTaskVO
import app.util.CommonPrefs
import download.task.HistorySeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import app.preview.PreviewFragment
import selnevia.instagram.video.downloader.photo.R

@RunWith(RobolectricTestRunner::class)
class ZenroToActivityTest {

    @After
    fun clear() = HistorySeed.clear()

    /**
     * The preview reads its display (landscape or not) in onCreate: Robolectric gives activities a display only when
     * it builds them with their own activity context.
     */
    private fun start(intent: android.content.Intent): ZenroToActivity {
        System.setProperty("robolectric.createActivityContexts", "true")
        return try {
            Robolectric.buildActivity(ZenroToActivity::class.java, intent).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    /** Tapping a finished download in the history opens the preview on that item. */
    @Test
    fun tappingAHistoryRowOpensItsPreview() {
        HistorySeed.save("video", "clip.mp4", ByteArray(64) { it.toByte() })
        val history = HistorySeed.openHistory(HistorySeed.VIDEO)

        HistorySeed.rows(history).single().itemView.performClick()
        HistorySeed.idle()

        val intent = shadowOf(HistorySeed.app).nextStartedActivity
        assertEquals(ZenroToActivity::class.java.name, intent.component!!.className)
        assertEquals("History", intent.getStringExtra("from"))
        val preview = start(intent)
        HistorySeed.idle()
        val shown = preview.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().single()
        assertEquals("user_clip.mp4", shown.presenter!!.media.mediaInfo.username)
        // The description opens expanded: its label offers to hide it, and it is not cut to two lines.
        val info = shown.presenter!!.infoLayouts!!.multiInfoLayout.binding
        assertEquals("Hide description", info.titleText.text.toString())
        assertEquals(100, info.durationText.maxLines)
    }

    /**
     * The preview of a video with sound shows its "Extract audio" button, also once the day's audio tip was shown (the
     * button sat in the tip, which then hides).
     */
    @Test
    fun previewOfAVideoWithSoundShowsItsExtractButton() {
        val clip = HistorySeed.save("video", "clip.mp4", ByteArray(64))
        CommonPrefs.putBoolean(HistorySeed.app, "has_today_show_extract_action_tip", true, false)
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.absolutePath),
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), ByteArray(30))
        val history = HistorySeed.openHistory(HistorySeed.VIDEO)
        HistorySeed.rows(history).single().itemView.performClick()
        HistorySeed.idle()
        val preview = start(shadowOf(HistorySeed.app).nextStartedActivity)
        HistorySeed.idle(20)

        val shown = preview.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().single()
        assertTrue(shown.presenter!!.infoLayouts!!.multiInfoLayout.binding.shareButton.isShown)
    }

    /**
     * A post of home's recommended panel, not saved yet (a task made from its timeline node), opens its preview of the
     * user's posts: the guide shows its OK word, which closes it once two seconds have passed, and the page shows its
     * Download button.
     */
    @Test
    fun previewOfANotSavedRecommendedPostShowsItsGuideAndDownloadButton() {
        val tasks = ArrayList((1..2).map { n ->
            val url = "https://cdn.example/post$n.jpg"
            val builder = LinkInfo.Builder()
            builder.url = url
            builder.source = url
            builder.type = "photo"
            builder.displayUrl = url
            DownloadTaskVO(MediaInfo(url, "river_walks", null, null, null, "caption", url, 0, System.currentTimeMillis(),
                "photo", 0, -1, 6, null, "instagram", null), arrayListOf(LinkInfo(builder)))
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZenroToActivity.launch(host, PreviewListSource(tasks, 1), "DownloadRecommend")
        val preview = start(shadowOf(HistorySeed.app).nextStartedActivity)
        HistorySeed.idle(10)

        val guide = ShadowDialog.getLatestDialog()
        val ok = guide.findViewById<TextView>(R.id.header_layout_3)
        assertEquals("OK", ok.text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        ok.performClick()
        HistorySeed.idle()
        assertFalse(guide.isShowing)
        val shown = preview.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().single()
        assertEquals("https://cdn.example/post2.jpg", shown.presenter!!.media.mediaInfo.source)
        assertTrue(shown.presenter!!.infoLayouts!!.multiInfoLayout.binding.downloadButton.isShown)
    }
}
