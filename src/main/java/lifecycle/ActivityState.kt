package lifecycle

import android.app.Activity

/** Whether [activity] is finishing or already destroyed, so it should not show or keep anything. */
fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
