/*
 * Captures the application context when the startup library calls create, then registers for
 * activity lifecycle callbacks so the companion keeps a weak reference to the most recently
 * created, started or resumed activity. The reference is dropped only when that same activity is
 * destroyed. Callers read both through static companion members, and appContext throws if it is
 * read before create has run. The initializer declares no dependencies on other initializers.
 */
package com.synerix.android.appcontext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import java.lang.ref.WeakReference

class AppContextHolder : Initializer<Unit>, Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Only the application context is stored here, never an activity, so this static field
         * does not pin a screen in memory.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var applicationContext: Context? = null

        /** The application context once [create] has run, as the Kotlin callers read it. */
        val appContext: Context
            get() = applicationContext!!

        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        /** [currentActivity] under the short name the ad-show check reads. */
        val b: WeakReference<Activity>?
            get() = currentActivity

        private fun updateCurrentActivity(activity: Activity) {
            // The activity is compared before a new wrapper is made. Created, started and resumed
            // for one activity therefore share a single WeakReference.
            if (currentActivity?.get() != activity) {
                currentActivity = WeakReference(activity)
            }
        }

    }

    override fun create(context: Context) {
        applicationContext = context.applicationContext
        (applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the field. If A is destroyed after B has resumed, B
        // stays current.
        if (currentActivity?.get() == activity) {
            currentActivity = null
        }
    }
}
