package selnevia.instagram.video.downloader.photo.personal

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.home.nav.HomeNavAssist
import com.synerix.android.ump.ins.data.InsUserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import host.media.LocalMediaStore
import app.timeline.task.TimelineRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalActivityTest {

    @get:Rule
    val instagram = LocalInstagram()

    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun find(v: View, text: String): View? =
        if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else v.takeIf { (it as? TextView)?.text?.toString() == text }

    /**
     * A profile opened from home shows a tab for its user, whose pages load its posts and highlights from Instagram, and
     * the highlight's page its items; a post picked there is saved.
     */
    @Test
    fun profileShowsItsUserAndTheirTabs() {
        instagram.server.add(LocalInstagramServer.User("nature_pics", "1234", "Nature Pics", false, null))
        val post = instagram.server.add(LocalInstagramServer.Post("CnaturePic1", "nature_pics", "a fern", false, false, ByteArray(100)))
        instagram.server.likes[post.shortcode] = 4321L
        instagram.server.add(LocalInstagramServer.Story("3300000000000000001", "nature_pics", false, "17700000000000001", "Ferns", ByteArray(100)))
        val store = Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) Unit
        val profile = InsUserProfile(profilePicUrl = "https://cdn.example/a.jpg", userName = "nature_pics", ownerId = "1234", fullName = "Nature Pics")
        PersonalActivity.Launcher.start(main, HomeNavAssist.ProfileTimelineSource(profile, "nature_pics"), "Frequently")
        val personal = Robolectric.buildActivity(PersonalActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val posts = TimelineRepository.obtainTimeline(1, "nature_pics")
        val highlights = TimelineRepository.obtainTimeline(2, "nature_pics")
        var opened = false
        for (second in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!posts.timelineDataList.isNullOrEmpty() && !opened) {
                // The posts are there; the user opens the Highlights tab.
                opened = true
                generateSequence(find(personal.window.decorView, "Highlights")) { it.parent as? View }.first { it.isClickable }.performClick()
            }
            if (!posts.timelineDataList.isNullOrEmpty() && !highlights.nodeList?.firstOrNull()?.timelineDataList.isNullOrEmpty()) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
        }

        assertFalse(personal.isFinishing)
        assertEquals(1, personal.binding.tabLayout.tabCount)
        val shown = texts(personal.window.decorView)
        assertTrue(shown.toString(), "nature_pics" in shown)
        // Its page offers the user's posts and highlights: the post and the highlight "Ferns" from the stand-in.
        assertTrue(shown.toString(), shown.containsAll(listOf("Posts", "Highlights")))
        assertEquals(listOf(instagram.server.mediaUrl(post)), posts.timelineDataList!!.map { it.sourceUrl })
        // Its entry holds the post's picture, which its cell loads, and its like count, which the cell shows as "4.3K".
        assertEquals(listOf(instagram.server.mediaUrl(post) to 4321L), posts.timelineDataList!!.map { it.displayUrl to it.createTime })
        assertEquals(listOf("Ferns"), highlights.nodeList!!.map { it.highlightName })
        // The page of "Ferns", shown, has loaded its item (HighlightDetailLoader, the stand-in's highlight query).
        assertEquals(listOf("${instagram.server.baseUrl()}/media/3300000000000000001.jpg"),
            highlights.nodeList!![0].timelineDataList!!.flatMap { it.nodes!!.map { node -> node.url } })

        // Back on Posts, the user picks the post and taps Download: its photo is saved.
        generateSequence(find(personal.window.decorView, "Posts")) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(personal.window.decorView).toString(), "4.3K" in texts(personal.window.decorView))
        val thumb = personal.window.decorView.findViewById<View>(selnevia.instagram.video.downloader.photo.R.id.item_thumb)
        generateSequence(thumb) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        personal.binding.tvDownload.performClick()
        for (second in 0 until 20) {
            if (store.saved().isNotEmpty()) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, store.saved().size)
    }
}
