package com.synerix.android.downloads.db

import android.app.Application
import androidx.room.Room
import app.db.media.MediaInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The download history's store: the hand-written Room _Impl behind the accessors the callers use.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaInfoDatabase2Test {

    /**
     * The database is in memory and allows main-thread queries, so every DAO call below runs
     * synchronously on the test thread. JUnit builds a new instance for each test, so each test
     * starts from an empty store.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MediaInfoDatabase2::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Only source, takenAt and filePath vary between rows. The source also fills the CDN url and
     * the last field.
     */
    private fun media(source: String, takenAt: Long, filePath: String) = MediaInfo(
        source, "user", "User", "1", null, "caption", null, takenAt, 0L, "video", 10L, null, 0, filePath,
        "https://cdn.example/$source.mp4", source
    )

    @Test
    fun savedMediaAreListedNewestFirstAndReplacedBySource() {
        val dao = db.linkInfoDao()
        dao.insert(media("a", 100L, "/a1.mp4"))
        dao.insert(media("b", 200L, "/b.mp4"))
        // Uses the same source "a" as the first insert but a new path. The assertions below show
        // that this row replaced the first one.
        dao.insert(media("a", 100L, "/a2.mp4"))

        val all = dao.getAll()
        // "b" (takenAt 200) comes before "a" (100), and there are two rows after three inserts.
        assertEquals(listOf("b", "a"), all.map { it.source })
        assertEquals("/a2.mp4", dao.getBySource("a")!!.filePath)
    }

    @Test
    fun deletedMediaAreGoneAndAnUnknownSourceIsNull() {
        val dao = db.linkInfoDao()
        dao.insert(media("a", 100L, "/a.mp4"))
        // This row matches the stored one only by source (takenAt 0, empty path), and the stored
        // row is still removed.
        dao.delete(listOf(media("a", 0L, "")))
        assertNull(dao.getBySource("a"))
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun anAudioRowTakesItsFileNameAsItsAudioName() {
        val link = LinkInfo("https://cdn.example/a.m4a", "a", null, "audio", null, null, 0, null)
        link.setLocalFilePath("file:///sdcard/Music/song.m4a")
        assertEquals("song.m4a", link.audioName)
    }
}
