package app.account

import accountsdk.LogSink
import app.core.EventTracker
import app.parse.CaseFunction0
import app.parse.StartupThunk
import app.util.UniqueIdHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.EventBus as Logger

object AccountManager {

    val lazyAccount = lazy(StartupThunk(3))

    /** The same lazy account client, as Java callers read it (a static field). */
    @JvmField
    val accountClientLazy: Lazy<Any?> = lazyAccount

    fun onLogin(uid: String) {
        // The tag is set before every log call so these lines carry the account tag.
        Logger.tag("acme-account")
        Logger.d { "LOGIN" }
        UniqueIdHelper.utmCampaign = uid
        EventTracker.setCustomAttribute("synerix_uid", uid)
        // The client is resolved on the caller's thread, so only the sync itself runs on the IO
        // dispatcher.
        val client = DynamicEvents.lazyLogger.value
        val callback = StatusRepository()
        // Hand the logged-in user over to the dynamic event client in the background
        CoroutineScope(Dispatchers.IO).launch {
            // Each login starts a new scope. Nothing here cancels the sync or waits for it.
            client.sync(uid, callback)
        }
    }

    class AccountLogSink : LogSink {
        override fun logError(e: Throwable, message: () -> String) {
            Logger.tag("acme-account")
            Logger.e(e, message)
        }

        override fun logMessage(message: () -> String) {
            Logger.tag("acme-account")
            Logger.d(message)
        }
    }

    /**
     * The reference to [onLogin] that AccountClient calls with the uid once a login succeeds
     * (made by StartupThunk as `AccountManager::onLoginSuccess`).
     */
    class LoginCallback(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
        override fun invoke(uid: String): Any? {
            (boundReceiver as AccountManager).onLogin(uid)
            return Unit
        }
    }

}
