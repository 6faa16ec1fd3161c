package upgrade

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** The update info could not be read: only logged. */
class UpdateFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("AppUpgrade", "checkAppUpgrade: onFailure", e)
    }
}
