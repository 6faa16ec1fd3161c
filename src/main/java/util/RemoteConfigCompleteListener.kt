package util

import android.app.Application
import app.core.EventTracker
import app.util.RemoteConfig
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * End of the launch fetch of Remote Config: logs whether it succeeded and whether new values were
 * activated, then lets the app's config readers read anew.
 */
class RemoteConfigCompleteListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val application: Application
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            EventTracker.logEvent(
                "fire_base_request_success",
                bundleOf("updated" to (task.result == true).toString())
            )
        } else {
            EventTracker.logEvent("fire_base_request_fail", null)
        }
        RemoteConfig.refresh()
    }
}
