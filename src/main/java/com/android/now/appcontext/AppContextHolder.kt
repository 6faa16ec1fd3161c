/*
 * Captures the application context when App Startup runs create(), and registers itself for
 * activity lifecycle callbacks. Each created, started or resumed activity is then kept in a shared
 * weak reference. The reference is cleared only when that same activity is destroyed.
 */
package com.android.now.appcontext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import androidx.startup.Initializer

class AppContextHolder: Initializer<Unit>, Application.ActivityLifecycleCallbacks{
    companion object {
        /**
         * Reading appContext before create() has run throws, because it is lateinit.
         */
        lateinit var appContext: Context
        /**
         * A weak reference keeps the holder from keeping a finished activity in memory; it stays
         * null until a callback fires.
         */
        @JvmField
        var activityRef: WeakReference<Activity>? = null

        @JvmStatic
        fun setCurrentActivity(activity: Activity) {
            // Created, started and resumed all report the same activity, so the comparison skips
            // allocating a new reference on each repeat.
            if (activityRef?.get() != activity) {
                activityRef = WeakReference(activity)
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        appContext= context.applicationContext
        // If the context is not an Application, no callbacks are registered and activityRef stays
        // null.
        val application:Application?= appContext as? Application
        application?.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying any other activity leaves the tracked reference untouched.
        if (activityRef?.get() == activity) {
            activityRef = null
        }
    }
}
