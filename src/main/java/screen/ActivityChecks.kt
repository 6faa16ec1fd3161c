package screen

import android.app.Activity
import com.smaato.sdk.core.util.fi.Function

/** Checks on an activity that look through to the activity it is embedded in. */
object ActivityChecks {
    /**
     * Applies [check] to the activity's parent (the activity it is embedded in); an activity with no
     * parent gives false.
     */
    @JvmStatic
    fun test(activity: Activity, check: Function<Any?, Any?>): Boolean {
        val parent = activity.parent ?: return false
        return check.apply(parent) == true
    }
}
