package util

import app.core.EventTracker
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.OnFailureListener

/** A failed launch fetch of Remote Config: logged with the error's message; cached values stay. */
class RemoteConfigFailureListener : OnFailureListener {

    override fun onFailure(e: Exception) {
        EventTracker.logEvent("fire_base_request_failure", bundleOf("error" to e.message.orEmpty()))
    }
}
