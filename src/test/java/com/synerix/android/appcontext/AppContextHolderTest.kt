package com.synerix.android.appcontext

import android.app.Activity
import android.app.Application
import androidx.startup.InitializationProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application hosts the test, so that only the manifest's provider sets the context.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppContextHolderTest {

    @Test
    fun startupProviderFromTheManifestHoldsTheAppAndTracksTheForegroundActivity() {
        // The platform creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.applicationContext)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), AppContextHolder.currentActivity?.get())
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop().destroy()
        assertSame(second.get(), AppContextHolder.currentActivity?.get())
        second.pause().stop().destroy()
        assertNull(AppContextHolder.currentActivity)
    }
}
