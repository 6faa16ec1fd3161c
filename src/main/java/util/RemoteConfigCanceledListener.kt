package util

import app.core.EventTracker
import com.google.android.gms.tasks.OnCanceledListener

/** A cancelled launch fetch of Remote Config: only logged; cached values stay. */
class RemoteConfigCanceledListener : OnCanceledListener {

    override fun onCanceled() {
        EventTracker.logEvent("fire_base_request_canceled", null)
    }
}
