/*
 * Sends analytics events, exceptions and user properties to Firebase and, when the application has
 * set a factory, also to a real-time event engine. logEvent writes a debug line through EventBus,
 * passes the bundle to Firebase Analytics, then dispatchEvent copies the bundle into a map and
 * launches an EventLogJob on the engine's own scope. The engine is built at most once, on the
 * first call that reads sessionHolder, so realTimeEventEngineFactory must be set before the first
 * event, property or session read. If the factory is still null then, the cached null stays for
 * the life of the process. The alias methods at the end forward to logEvent, logException or
 * setCustomAttribute.
 */
package app.core

import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import app.analytics.EventLogJob
import app.analytics.RealTimeEventEngine
import com.blankj.utilcode.util.Utils
import app.deviceid.CustomIds
import kotlinx.coroutines.launch
import events.EventBus
import kotlin.lazy
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object EventTracker {

    /**
     * Makes the real-time event engine; set by the application at start. Without it no engine is
     * made and events go to analytics only.
     */
    @JvmField
    var realTimeEventEngineFactory: (() -> RealTimeEventEngine)? = null

    /** The device's ANDROID_ID, or "" when it is missing or the known placeholder. */
    @JvmStatic
    val androidID: String
        get() = getSessionId() ?: ""

    /**
     * Same value as androidID, so it also comes from the once-read cached id.
     */
    @JvmStatic
    fun deviceId(): String = androidID

    /**
     * SYNCHRONIZED mode means concurrent first calls build only one engine, and the result, null
     * included, is kept and never recomputed.
     */
    private val sessionHolder: Lazy<RealTimeEventEngine?> =
        lazy<RealTimeEventEngine?>(LazyThreadSafetyMode.SYNCHRONIZED) { createRealTimeEventEngine() }
    /**
     * The default lazy mode is also synchronized, so Settings is queried once per process.
     */
    private val sessionId: Lazy<String?> =
        lazy<String?> { readAndroidId() }

    fun getSessionId(): String? {
        return sessionId.value
    }

    /**
     * Builds the engine with the application's factory, stamped with the cached custom user id,
     * which is also recorded as the "user_id" property with the current time. Null when no factory
     * is set.
     */
    private fun createRealTimeEventEngine(): RealTimeEventEngine? {
        // Returning null here is final, because sessionHolder caches it and never calls this
        // method again.
        val factory = realTimeEventEngineFactory ?: return null
        val engine = factory()
        val cachedId = CustomIds.getCachedId("app_custom_user_id")
        engine.userId = cachedId
        // Entries are (value, epoch millis) pairs; setCustomAttribute writes the same shape and
        // getSessionValues drops the time part.
        engine.userProperties.put("user_id", Pair(cachedId, System.currentTimeMillis()))
        return engine
    }

    /** ANDROID_ID; a missing id and the known placeholder value both become "". */
    private fun readAndroidId(): String {
        val string = Settings.Secure.getString(Utils.getApp().contentResolver, "android_id")
        // Callers cannot tell a missing id from the placeholder, since both become the same empty
        // result.
        return if ("9774d56d682e549c" == string || string == null) "" else string
    }

    /**
     * Reading sessionHolder here can trigger engine creation. Without an engine the map is empty,
     * and it is a HashMap, so entry order is not kept.
     */
    fun getSessionValues(): HashMap<String?, String?> {
        val realTimeEventEngine = sessionHolder.value
        val linkedHashMap = HashMap<String?, String?>()
        if (realTimeEventEngine != null) {
            val entrySet = realTimeEventEngine.userProperties.entries
            for (entry in entrySet) {
                linkedHashMap.put(entry.key, entry.value.first)
            }
        }
        return linkedHashMap
    }

    /**
     * createTs 为 elapsedRealtime 毫秒时间戳，耗时以整秒写入 reason
     */
    @JvmStatic
    fun logTimedEvent(eventName: String, createTs: Long, bundle: Bundle?) {
        val bundle2: Bundle
        if (bundle == null) {
            bundle2 = Bundle()
        } else {
            // The caller's own bundle is changed, and any "reason" value already in it is
            // overwritten.
            bundle2 = bundle
        }
        // Division truncates: createTs 10000 and a current elapsedRealtime of 12750 give 2750 ms,
        // which is written as "2s".
        val elapsedRealtimeMS = SystemClock.elapsedRealtime() - createTs
        bundle2.putString("reason", (elapsedRealtimeMS / 1000).toString() + "s")
        logEvent(eventName, bundle2)
    }

    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle?) {
        EventBus.dispatcher.tag("EventAgent")
        EventBus.dispatcher.log { "eventName: $eventName , params: $bundle" }
        Firebase.analytics
            .logEvent(eventName, bundle)
        // Firebase gets the bundle first, then the same name and bundle go to the engine.
        dispatchEvent(bundle, eventName)
    }

    /**
     * Null values are skipped. A null bundle still sends the event, with an empty parameter map.
     */
    fun dispatchEvent(bundle: Bundle?, eventName: String) {
        val hashMap = HashMap<String?, Any?>()
        if (bundle != null) {
            val keySet = bundle.keySet()
            if (keySet != null) {
                for (str in keySet) {

                    val any = bundle.get(str)
                    if (any != null) {
                        hashMap.put(str, any)
                    }
                }
            }
        }
        val realTimeEventEngine = sessionHolder.value
        if (realTimeEventEngine != null) {
            // The job runs asynchronously and the caller does not wait for it. The uploader
            // timestamp is read now, while the job is built, not when the job runs.
            realTimeEventEngine.scope.launch(
                block =
                EventLogJob(
                    realTimeEventEngine,
                    eventName,
                    hashMap,
                    realTimeEventEngine.uploader.timestamp,
                    null
                )
            )
        }
    }

    @JvmStatic
    fun logException(th: Throwable?) {
        // A null throwable is ignored without any log.
        if (th == null) {
            return
        }

        Firebase.crashlytics.recordException(th)
        EventBus.dispatcher.tag("EventAgent")
        EventBus.dispatcher.logError(th) { "recordException" }
    }

    @JvmStatic
    fun setCustomAttribute(key: String, value: String) {
        EventBus.dispatcher.tag("EventAgent")
        EventBus.dispatcher.log { "userProperty: $key , value: $value" }
        Firebase.analytics
            .setUserProperty(key, value)
        val realTimeEventEngine = sessionHolder.value
        if (realTimeEventEngine != null) {
            // A later call with the same key replaces the earlier value and time.
            realTimeEventEngine.userProperties.put(key, Pair(value, System.currentTimeMillis()))
        }
    }

    /**
     * These aliases add no behaviour of their own.
     */
    fun track(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    fun log(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    fun reportException(th: Throwable?) = logException(th)

    @JvmStatic
    fun logError(th: Throwable?) = logException(th)

    @JvmStatic
    fun setUserProperty(key: String, value: String) = setCustomAttribute(key, value)
}
