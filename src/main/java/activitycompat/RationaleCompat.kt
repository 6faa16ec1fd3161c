package activitycompat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Whether the system would show a rationale for [permission] (false once the user chose "never ask again"). */
object RationaleCompat {

    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
