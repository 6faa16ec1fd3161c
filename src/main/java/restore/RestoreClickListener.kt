package restore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.EventTracker
import app.util.RemoteConfig

/**
 * "Restore subscription" on the subscription screen (kind 10): opens the restore page whose link
 * Remote Config holds ("vip_restore_link_url"); with no link, or no app to open it, nothing
 * happens.
 */
class RestoreClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val url = RemoteConfig.restoreSubscriptionConfig.value
        if (url.isEmpty()) return
        EventTracker.logEvent("subscription_restore_click", null)
        runCatching {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure { EventTracker.logException(it) }
    }
}
