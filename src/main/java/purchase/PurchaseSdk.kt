package purchase

import com.synerix.android.appcontext.AppContextHolder
import events.EventBus

/** The purchase side's client data and logger, as the product list query reaches them. */
object PurchaseSdk {

    /** The app as the purchase server knows it. */
    class AppInfo(val productVersion: String)

    class Client(val appInfo: AppInfo)

    /** The purchase side's log. */
    class Log {
        fun log(message: () -> Any?) {
            EventBus.instance.tag("Purchase")
            EventBus.instance.debug(message)
        }

        fun logError(t: Throwable, message: () -> Any?) {
            EventBus.instance.tag("Purchase")
            EventBus.instance.error(t, message)
        }
    }

    private val log = Log()

    /** The client, with the app's version name as its product version. */
    fun getClient(): Client {
        val context = AppContextHolder.applicationContext
        val version = runCatching {
            context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        }.getOrNull()
        return Client(AppInfo(version.orEmpty()))
    }

    fun getLog(): Log = log
}
