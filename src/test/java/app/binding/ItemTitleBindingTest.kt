package app.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.R

// A plain Application hosts the test: only the binding is under test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemTitleBindingTest {

    @Test
    fun titleLayoutMapsItsViewsAndShowsTheBoundTitle() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.include_common_title, null, false)
        // The binder mapper builds a binding this way from the root that its layout tag names.
        val binding = ItemTitleBinding(null, root)
        assertNotNull(binding.image)
        assertNotNull(binding.overlay)
        binding.setTitle("Downloads")
        binding.executePendingBindings()
        assertEquals("Downloads", binding.label.text.toString())
    }
}
