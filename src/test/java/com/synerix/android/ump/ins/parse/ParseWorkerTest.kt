package com.synerix.android.ump.ins.parse

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.liulishuo.okdownload.core.cause.EndCause
import com.synerix.android.downloads.db.MediaInfoDatabase2
import host.media.LocalMediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import selnevia.instagram.video.downloader.photo.main.MainActivity
import server.instagram.LocalInstagramServer
import start.LocalInstagram
import java.time.Duration
import java.util.concurrent.Executors

// A caller enqueues a link for the background parse; with the home screen running, the parsed
// post is handed to it and its media saved.
@RunWith(RobolectricTestRunner::class)
class ParseWorkerTest {

    @get:Rule
    val instagram = LocalInstagram()
    private val server get() = instagram.server

    @Test
    fun enqueuedLinkIsParsedAndItsMediaSaved() {
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        val bytes = ByteArray(2048) { (it * 7).toByte() }
        server.add(LocalInstagramServer.Post("CworkerPic1", "someone", "a photo", false, false, bytes))
        val link = "https://www.instagram.com/p/CworkerPic1/"
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The host app sets WorkManager up (this process runs the work).
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).setExecutor(Executors.newSingleThreadExecutor()).build())
        val input = Data.Builder().putString("from_url", link).putBoolean("notification_enable", true)
            .putBoolean("is_auto_download", true).putString("from_tag", "caller").build()
        val request = OneTimeWorkRequest.Builder(ParseWorker::class.java).setInputData(input).build()

        WorkManager.getInstance(app).enqueue(request)

        val db = MediaInfoDatabase2.getInstance(app)
        fun saved() = db.mediaInfoDao().queryBySource(link).firstOrNull { it.endCause == EndCause.COMPLETED.ordinal }
        for (second in 0 until 40) {
            if (saved() != null) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get().state)
        assertArrayEquals(bytes, LocalMediaStore.fileOf(main, Uri.parse(saved()!!.localFilePath)).readBytes())
    }
}
