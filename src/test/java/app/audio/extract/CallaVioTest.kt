package app.audio.extract

import android.content.ContentUris
import android.media.MediaFormat
import android.provider.MediaStore
import android.view.View
import app.dialog.MoreDialog
import com.liulishuo.okdownload.core.cause.EndCause
import com.synerix.android.downloads.db.MediaInfoDatabase2
import download.task.HistorySeed
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import selnevia.instagram.video.downloader.photo.R
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class CallaVioTest {

    @After
    fun clear() = HistorySeed.clear()

    /** "Extract audio" in a video's menu muxes its audio track into a new Music entry and lists it as a finished audio item. */
    @Test
    fun extractingFromTheMenuWritesTheAudioTrack() {
        val clip = HistorySeed.save("video", "clip.mp4", ByteArray(64))
        // The device's decoder sees one AAC track in the video (Robolectric's extractor reads registered tracks).
        val samples = ByteArray(300) { (it * 7).toByte() }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.absolutePath),
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), samples)
        // MediaStore: the new audio entry (the first row inserted) is there, and what the app writes into it is kept.
        val resolver = shadowOf(HistorySeed.app.contentResolver)
        val entry = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        resolver.setCursor(entry, RoboCursor().apply { setColumnNames(listOf("_id")); setResults(arrayOf(arrayOf<Any>(1L))) })
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(entry, written)

        val history = HistorySeed.openHistory(HistorySeed.VIDEO)
        HistorySeed.rows(history).single().itemView.findViewById<View>(R.id.iv_cancel).performClick()
        HistorySeed.idle()
        history.supportFragmentManager.fragments.filterIsInstance<MoreDialog>().single().binding.tvExtract.performClick()
        HistorySeed.idle(20)

        assertArrayEquals(samples, written.toByteArray())
        val db = MediaInfoDatabase2.getInstance(HistorySeed.app)
        val audio = db.linkInfoDao().getAll().single { it.type == "audio" }
        assertEquals(EndCause.COMPLETED.ordinal, audio.endCause)
        assertEquals(entry.toString(), db.mediaInfoDao().getBySource(audio.source).single().audioUri)
    }
}
