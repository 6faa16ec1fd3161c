/*
 * Checks that the FAQ launcher, called from a started home screen, builds an intent for
 * QAActivity, then starts that activity from the intent and reads its list. texts walks the views
 * depth-first and collects each TextView's text, so a question is found however deeply the row
 * layout nests it.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.R
import start.HomeDrawer

@RunWith(RobolectricTestRunner::class)
class QAActivityTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The FAQ screen, as the promo's help link opens it, lists its questions. */
    @Test
    fun faqScreenListsItsQuestions() {
        val home = HomeDrawer.startHome()
        QAActivity.Launcher.start(home, "universal_dialog")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(QAActivity::class.java.name, intent.component!!.className)
        val qa = Robolectric.buildActivity(QAActivity::class.java, intent).setup().get()
        // Idles so the list lays out its rows; texts only sees children that are already attached.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, qa.binding.recyclerView.adapter!!.itemCount)
        assertTrue(texts(qa.binding.recyclerView).contains(qa.getString(R.string.qa_how_to_download_q)))
    }
}
