/*
 * Pairs WindowDecorHelper.register when each activity is created with unregister when it is
 * destroyed, so every registration is matched once the activity ends.
 */
package theme

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.dispatch2.WindowDecorHelper

/** Hands every activity's window to [WindowDecorHelper] while it lives, so night mode covers it. */
class ThemeActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        WindowDecorHelper.register(activity)
    }

    /**
     * The other lifecycle steps need nothing from the helper, so they are left empty.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        WindowDecorHelper.unregister(activity)
    }
}
