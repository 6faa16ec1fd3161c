/*
 * Turns each activity lifecycle callback into one debug log entry. Each event builds its own log
 * object from the activity and, except on stop, a fixed number. The class also extends
 * FragmentLifecycleCallbacks, but its only fragment override is empty and the rest keep the base
 * no-op behaviour, so fragment events log nothing. Nothing is recorded until an instance is
 * registered as lifecycle callbacks.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.action.DebugLogSupplier
import app.action.InfoLogSupplier
import app.callbacks.DeferredAction
import events.EventBus as Logger
import app.parse.ActionTask
import app.parse.DispatchThunk
import app.parse2.MultiActionTask
import app.parse2.TaggedSupplier

class LifecycleLogger : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {
    /**
     * Kept empty, so fragment view creation is not logged.
     */
    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        rootView: View,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.debug(DispatchThunk(activity, 11))
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.debug(DeferredAction(activity, 14))
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.debug(MultiActionTask(activity, 13))
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.debug(InfoLogSupplier(activity, 12))
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.debug(ActionTask(activity))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.debug(DebugLogSupplier(activity, 12))
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.debug(TaggedSupplier(activity, 7))
    }

}
