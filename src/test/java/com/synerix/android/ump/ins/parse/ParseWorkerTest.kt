/*
 * Runs the background parse end to end against a local Instagram server. A post with known bytes
 * is registered and the home screen is started. WorkManager is then initialized with a
 * single-thread executor, and a ParseWorker request is enqueued with the link and three flags as
 * input. The media provider, the post and the running home screen are all in place before the work
 * is enqueued, since the parsed post is handed to that screen. The test then checks that the work
 * ended SUCCEEDED and that the saved bytes equal the served ones.
 */
package com.synerix.android.ump.ins.parse

import android.app.Application
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import host.media.LocalMediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selnevia.instagram.video.downloader.photo.main.MainActivity
import server.instagram.LocalInstagramServer
import start.LocalInstagram
import java.util.concurrent.Executors

// A caller enqueues a link for the background parse; with the home screen running, the parsed
// post is handed to it and its media saved.
@RunWith(RobolectricTestRunner::class)
class ParseWorkerTest {

    /**
     * The rule owns the local server for each test, and server reads it through the rule at each
     * use.
     */
    @get:Rule
    val instagram = LocalInstagram()
    private val server get() = instagram.server

    @Test
    fun enqueuedLinkIsParsedAndItsMediaSaved() {
        // Registers the test media store under the authority "media", so saving the post's media
        // goes through it.
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        // 2048 bytes from a fixed pattern (index times 7, cut to a byte), so the saved copy can be
        // compared byte for byte.
        val bytes = ByteArray(2048) { (it * 7).toByte() }
        server.add(LocalInstagramServer.Post("CworkerPic1", "someone", "a photo", false, false, bytes))
        val link = "https://www.instagram.com/p/CworkerPic1/"
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The host app sets WorkManager up (this process runs the work).
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).setExecutor(Executors.newSingleThreadExecutor()).build())
        // The worker's input: the link under from_url, notification and auto-download both on, and
        // "caller" as the tag.
        val input = Data.Builder().putString("from_url", link).putBoolean("notification_enable", true)
            .putBoolean("is_auto_download", true).putString("from_tag", "caller").build()
        val request = OneTimeWorkRequest.Builder(ParseWorker::class.java).setInputData(input).build()

        WorkManager.getInstance(app).enqueue(request)

        // The saved bytes are read before the work state is checked below.
        val saved = instagram.savedBytes(main, link)
        // getWorkInfoById returns a future, and get() blocks until its WorkInfo is available.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get().state)
        assertArrayEquals(bytes, saved)
    }
}
