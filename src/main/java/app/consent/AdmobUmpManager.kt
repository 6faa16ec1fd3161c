package app.consent

import ad.event.EventLogger
import ad.event.InitStatusMessage
import ad.event.UpdatedStatusMessage
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.core.os.bundleOf
import app.core.EventTracker
import com.synerix.android.appcontext.AppContextHolder
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import events.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import util.getConsentStatusName

class AdmobUmpManager {

    /** Held from the start until the consent flow releases it; ad initialization waits on it. */
    private val mutex = Mutex(locked = true)

    /** Indicates whether the consent information has been updated to a known status. */
    var isConsentChecked = false
        private set

    /** When set, UMP status events are reported. */
    @JvmField
    var logger: EventLogger? = null

    /** Provider for generating request parameters, allowing custom configuration. */
    var requestParametersProvider: () -> ConsentRequestParameters = {
        ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
    }

    private val umpLocalSP : SharedPreferences by lazy {
        AppContextHolder.appContext.getSharedPreferences("ump_local_setting",Context.MODE_PRIVATE)
    }

    /**
     * Entry point for the consent check flow. Updates the consent information within the given
     * timeout and shows the consent form if it is required.
     *
     * @param activity The activity context.
     * @param lifetimeMillis The maximum allowed time to wait for the consent information update.
     */
    suspend fun checkConsent(activity: Activity, lifetimeMillis: Long) {
        // A form is already on screen, so a second call must not load or show another one.
        if (isFormShown) return

        if (!isConsentChecked) {
            // A timeout or update failure is swallowed here, and the flow continues with whatever
            // live status UMP already holds.
            runCatching {
                withTimeout(lifetimeMillis) {
                    val params = requestParametersProvider()

                    val updatedStatus = suspendCancellableCoroutine<Int> { cont ->
                        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                            activity,
                            params,
                            {
                                // 添加一个更新ump本地状态的
                                val status = getConsentStatusInternal(false)
                                // Only a positive status may stay cached. Writing UNKNOWN keeps
                                // isAllowInitAd off its fast path, so it waits for this flow.
                                if (status != ConsentInformation.ConsentStatus.NOT_REQUIRED && status != ConsentInformation.ConsentStatus.OBTAINED){
                                    umpLocalSP.edit {
                                        putInt("consent_status", ConsentInformation.ConsentStatus.UNKNOWN)
                                    }
                                }
                                cont.resume(status)
                            },
                            { e ->
                                cont.resumeWithException(
                                    Exception("[UserMessagingPlatform]onConsentInfoUpdateFailure(${e.errorCode}): ${e.message}")
                                )
                            }
                        )
                    }
                    // UNKNOWN leaves the flag false, so the next call requests an update again.
                    isConsentChecked = updatedStatus != ConsentInformation.ConsentStatus.UNKNOWN
                }
            }
        }

        // 只有必须加载ump时才进行后续操作
        if (getConsentStatusInternal(false) != ConsentInformation.ConsentStatus.REQUIRED) {
            releaseFlowLock()
            return
        }
        if (!UserMessagingPlatform.getConsentInformation(activity).isConsentFormAvailable) {
            // 加载表单不可用，释放锁，等待下次再加载
            releaseFlowLock()
            return
        }
        // show ump form dialog
        runCatching {
            // If loading fails, runCatching ends the flow with isFormShown false and the lock
            // still held; a later checkConsent call can release it.
            val consentForm = loadConsentForm()
            // This is set before show, so any call arriving while the form is open returns early.
            isFormShown = true
            consentForm.show(activity) { formError ->
                if (formError != null) {
                    // On a form error the lock stays held, and isAllowInitAd waiters keep waiting
                    // for a later successful flow.
                    isFormShown = false
                } else {
                    isFormShown = false
                    // The lock is released only after the form is dismissed without error.
                    releaseFlowLock()
                }
            }
        }
    }

    /**
     * Checks if ad initialization can proceed based on the consent status.
     * If the cached status is neither NOT_REQUIRED nor OBTAINED, waits until the consent flow
     * releases the lock and then re-checks the live status.
     */
    suspend fun isAllowInitAd(): Boolean {
        // A cached positive result from an earlier run lets initialization skip waiting for this
        // run's consent flow.
        val cachedStatus = getConsentStatusInternal(true)

        reportInitStatus(true, cachedStatus)

        // Fast path: consent not required or already obtained.
        if (cachedStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
            || cachedStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            return true
        }

        // Wait until the consent flow releases the lock.
        mutex.lock(null)
        // The lock is taken only once the flow has released its initial hold. Unlocking in finally
        // lets every other waiter pass in turn.
        try {
            val realTimeStatus = getConsentStatusInternal(false)
            reportInitStatus(false, realTimeStatus)

            if (realTimeStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
                || realTimeStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                // Persisting the positive status lets the next isAllowInitAd call return at once
                // from the cache.
                umpLocalSP.edit {
                    putInt("consent_status", realTimeStatus)
                }
            }

            // Only a still required consent blocks initialization.
            return realTimeStatus != ConsentInformation.ConsentStatus.REQUIRED
        }finally {
            mutex.unlock(null)
        }

    }

    // --- Internal Helpers ---

    /**
     * Returns the consent status, optionally preferring the locally cached positive status
     * over [UserMessagingPlatform.getConsentInformation].
     */
    private fun getConsentStatusInternal(
        useCache: Boolean
    ): Int {
        if (useCache) {
            // A missing key or a stored value of zero or less counts as no cache and falls through
            // to the live status.
            val cachedStatus = umpLocalSP.getInt("consent_status", 0).takeIf { it > 0 }
            if (cachedStatus != null) {
                return cachedStatus
            }
        }
        val consentInfo = UserMessagingPlatform.getConsentInformation(AppContextHolder.appContext)
        return consentInfo.consentStatus
    }

    /**
     * Suspends execution until the consent form is loaded or fails.
     */
    private suspend fun loadConsentForm(): ConsentForm = suspendCancellableCoroutine { cont ->
        UserMessagingPlatform.loadConsentForm(
            AppContextHolder.appContext,
            { cont.resume(it) },
            { e -> cont.resumeWithException(Exception("Load form error(${e.errorCode}): ${e.message}")) }
        )
    }

    /**
     * Set once the consent form has been shown.
     */
    private var isFormShown = false

    /**
     * Ensures the initially held lock is released only once.
     */
    private val flowReleased = AtomicBoolean(false)

    private fun releaseFlowLock(){
        // The compare-and-set ensures the initial hold is released exactly once. Unlocking a Mutex
        // that is not locked throws.
        if(mutex.isLocked && flowReleased.compareAndSet(false, true)) {
            mutex.unlock(null)
        }
    }

    /**
     * Reports the status of the initialization check or updates.
     * Includes logs and analytics data.
     */
    private fun reportInitStatus(initial: Boolean, status: Int) {
        // Status events and analytics are sent only while a logger is set.
        if (logger != null) {
            if (initial) {
                // Stage 1: Initial (possibly cached) status check
                EventBus.taskExecutor.post(InitStatusMessage(status))
                val statusStr = getConsentStatusName(status)
                EventTracker.logEvent(
                    "ump_init_status",
                    bundleOf("name" to statusStr)
                )
            } else {
                // Stage 2: Live status after waiting for the consent flow
                EventBus.taskExecutor.post(UpdatedStatusMessage(status))
                val statusStr = getConsentStatusName(status)
                EventTracker.logEvent(
                    "ump_updated_status",
                    bundleOf("name" to statusStr)
                )
            }
        }
    }
}
