/*
 * Walks the language flow across screens. Home's drawer row opens the language grid, where
 * "Deutsch" is picked and saved. The test then follows the started intents to a new home that must
 * run in that locale. The second test builds home twice from the same intent, so the second build
 * must see what the first one recorded and must not offer the choice again.
 */
package selnevia.instagram.video.downloader.photo.language2

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.time.Duration
import language.LanguageRepository
import start.HomeDrawer

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /** From the drawer's language row: picking a language and saving stores it, reopens home in that language. */
    @Test
    fun savedLanguageIsStoredAndApplied() {
        val home = HomeDrawer.startHome()
        // The row is located by the label resource of the current language, so it is found
        // whatever locale is active.
        HomeDrawer.tapRow(home, LanguageRepository.getLanguage(false).labelRes)
        val open = shadowOf(home).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, open.component!!.className)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, open).setup().get()
        val grid = activity.binding.recyclerView
        // Only laid-out cells are grid children. first throws NoSuchElementException if "Deutsch"
        // is not among them, and the cast assumes every cell before it is a TextView.
        val cell = (0 until grid.childCount).map(grid::getChildAt)
            .first { (it as android.widget.TextView).text.toString() == "Deutsch" }
        cell.performClick()
        activity.binding.tvSave.performClick()
        // Advances the main looper 300 ms so that delayed work posted by save runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // The stored value is the full tag "de-DE", while the new home's locale is checked by its
        // language part only, "de".
        assertEquals("de-DE", activity.getSharedPreferences("common_sp", Context.MODE_PRIVATE).getString("locale_language", null))
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("de", main.resources.configuration.locales[0].language)
        shadowOf(Looper.getMainLooper()).idle()
        // Home's words follow the choice.
        assertEquals("Kopiere einen Beitragslink und komm zum Herunterladen zurück",
            main.findViewById<android.widget.TextView>(selnevia.instagram.video.downloader.photo.R.id.text_title).text.toString())
    }

    /** Home opens the language choice on its first start only. */
    @Test
    fun homeOffersTheLanguageChoiceOnce() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val home = android.content.Intent(app, MainActivity::class.java)
        // Each call drains the queue, so the second call sees only what the second home started.
        val started = { generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList() }
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        assertTrue(LanguageActivity::class.java.name in started())
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        assertTrue(LanguageActivity::class.java.name !in started())
    }
}
