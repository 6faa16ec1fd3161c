/*
 * Checks RemoteConfig's getters against Firebase Remote Config defaults that the test sets itself:
 * a key with no value gives the caller's default, and a set value wins over that default.
 */
package app.util

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {

    @Test
    fun aValueComesFromRemoteConfigElseTheCallersDefault() {
        assertEquals("Admob-default", RemoteConfig.getString("test_unset_key", "Admob-default"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("test_platform" to "Max"))
        assertEquals("Max", RemoteConfig.getString("test_platform", "Admob"))
    }

    @Test
    fun aNumberThatDoesNotParseFallsBackToTheDefault() {
        // The values are stored as strings; getDouble parses them, and one that does not parse,
        // like test_broken_ratio, returns the caller's 1.0 instead of failing.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("test_ratio" to "0.25", "test_broken_ratio" to "not a number")
        )
        assertEquals(0.25, RemoteConfig.getDouble("test_ratio", 1.0), 0.0)
        assertEquals(1.0, RemoteConfig.getDouble("test_broken_ratio", 1.0), 0.0)
        assertEquals(7L, RemoteConfig.getLong("test_unset_count", 7L))
    }
}
