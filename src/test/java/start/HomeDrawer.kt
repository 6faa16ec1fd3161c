package start

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** The home hub as the app starts it (the intent the splash builds), and taps on its settings drawer's rows. */
object HomeDrawer {

    fun startHome(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The language choice that home opens on its first start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /** Taps the drawer row titled [titleRes], scrolling the drawer's list to it first. */
    fun tapRow(main: MainActivity, titleRes: Int) {
        val list = main.binding!!.leftDrawer.binding.recyclerView
        val title = main.getString(titleRes)
        repeat(20) {
            val row = (0 until list.childCount).map(list::getChildAt)
                .firstOrNull { it.findViewById<TextView?>(R.id.tv_title)?.text?.toString() == title }
            if (row != null) {
                row.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            list.scrollBy(0, 100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no drawer row \"$title\"")
    }
}
