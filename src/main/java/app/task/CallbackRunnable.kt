/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind given at
 * construction. Each branch casts target and callback to the types its action needs and passes
 * them to a single call, so the kind and both objects must be built to match. A mismatch throws
 * ClassCastException only when run() executes. Any kind other than 0 to 10 takes the final branch.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.view.View
import app.timeline.model.InsUpUser
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk
import com.synerix.android.downloads.bean.TaskVO
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase
import java.util.concurrent.Callable

class CallbackRunnable(private val kind: Int, private val target: Any?, private val callback: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: target is the task and callback is a function of it, which is called
                // with that task.
                val taskVO = target as TaskVO
                (callback as (TaskVO) -> Unit).invoke(taskVO)
            }
            1 -> {
                val appBackgroundAwareHandler = target as AppBackgroundAwareHandler
                val runnable = callback as Runnable
                AppBackgroundAwareHandler.b(appBackgroundAwareHandler, runnable)
            }
            2 -> {
                // Kind 2 reads only callback; target is not used.
                val intent = callback as Intent
                S9.m_2.a(intent)
            }
            3 -> {
                val appLovinFullscreenActivity = target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.b(appLovinFullscreenActivity, callback as Long)
            }
            4 -> {
                val appLovinSdk = target as com.applovin.impl.sdk.j_2
                val listener = callback as AppLovinSdk.SdkInitializationListener
                com.applovin.impl.sdk.j_2.s(appLovinSdk, listener)
            }
            5 -> {
                val adapterAdViewListener = target as AppLovinAdapterAdViewListener
                val ad = callback as AppLovinAd
                AppLovinAdapterAdViewListener.a(adapterAdViewListener, ad)
            }
            6 -> {
                val consumer = target as Consumer<*>
                val repositoryError = callback as Exception
                SmaatoSdkRepository.d(consumer, repositoryError)
            }
            7 -> {
                val context = target as Context
                val crashInfo = callback as com.vungle.ads.internal.util.a_2
                com.vungle.ads.internal.util.a_2.b(context, crashInfo)
            }
            8 -> {
                val insUpUser = callback as InsUpUser
                val insTimelineDatabase = target as InsTimelineDatabase
                // Kind 8 gets the DAO through the database's upUserDao and inserts the user passed
                // as callback, on whatever thread runs this.
                val upUserDao = insTimelineDatabase.upUserDao.value
                upUserDao.insert(insUpUser)
            }
            9 -> {
                val rolloutsStateSubscriber = callback as com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
                val listener = target as CrashlyticsRemoteConfigListener
                listener.onRolloutsStateChanged(rolloutsStateSubscriber)
            }
            10 -> {
                val view = target as View
                // The view is hidden first, so it is gone even when no function is given.
                view.visibility = View.GONE
                // A null callback is allowed here and skips the extra step.
                val function0 = callback as Function0<Unit>?
                if (function0 != null) {
                    function0.invoke()
                }
            }
            else -> {
                // Fallback for every other kind: target is a Callable, and callback leads through
                // its this$0 field to the object that receives the outcome.
                val callable = target as Callable<*>
                val get = (callback as v9.g_2.a).`this$0`
                try {
                    // On success the value from call() goes to k. Any Exception thrown, including
                    // one from k, goes to l; errors that are not Exceptions propagate.
                    get.k(callable.call())
                } catch (e: java.lang.Exception) {
                    get.l(e)
                }
            }
        }
    }
}
