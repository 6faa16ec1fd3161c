package start

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.liulishuo.okdownload.core.cause.EndCause
import com.synerix.android.downloads.db.MediaInfoDatabase2
import host.media.LocalMediaStore
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.instagram.LocalInstagramServer
import ump.parse.ServerOverride
import java.time.Duration

/** The local Instagram server for one test, with the app's parse requests sent to it (ServerOverride's setting). */
class LocalInstagram : ExternalResource() {
    lateinit var server: LocalInstagramServer

    override fun before() {
        server = LocalInstagramServer()
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
    }

    /** The bytes the app saved for [link]: its completed download's file in the media store (waits up to 40 s). */
    fun savedBytes(context: Context, link: String): ByteArray {
        val db = MediaInfoDatabase2.getInstance(context.applicationContext)
        fun saved() = db.mediaInfoDao().queryBySource(link).firstOrNull { it.endCause == EndCause.COMPLETED.ordinal }
        for (second in 0 until 40) {
            if (saved() != null) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val done = saved() ?: throw AssertionError("$link was not saved")
        return LocalMediaStore.fileOf(context, Uri.parse(done.localFilePath)).readBytes()
    }

    override fun after() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.close()
    }
}
