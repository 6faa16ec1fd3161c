package selnevia.instagram.video.downloader.photo.ui.startup

import account.AccountClient
import account.SyncLoginStatusAction
import androidx.collection.ArrayMap
import app.account.AccountManager
import app.parse.ParseAppFilter
import app.util.StartupTracker
import kotlinx.coroutines.coroutineScope

/*
 * The names the startup screen reads in the form it calls them, each pointing at the member that
 * holds it.
 */

/** When the app was first started (0 when not stored). */
internal fun StartupTracker.getFirstStartupTime(): Long = firstStartupTime

/** The family apps: alias keys mapped to package names. */
@Suppress("UNCHECKED_CAST")
internal fun ParseAppFilter.getAppPackages(): Lazy<ArrayMap<String, String>> =
    appPackagesLazy as Lazy<ArrayMap<String, String>>

/** Every known app: alias keys mapped to package names. */
@Suppress("UNCHECKED_CAST")
internal fun ParseAppFilter.getAliasMap(): Lazy<ArrayMap<String, String>> =
    aliasMapLazy as Lazy<ArrayMap<String, String>>

/** The account client, made once on first use. */
internal fun AccountManager.getAccount(): AccountClient = lazyAccount.value as AccountClient

/**
 * Brings the app's own account up to date with its server: the anonymous account (no third-party
 * account is handed over), after [onStart] ran. Logins of one client run one at a time.
 */
internal suspend fun AccountClient.syncLoginStatus(onStart: suspend () -> Unit) = coroutineScope {
    SyncLoginStatusAction(this@syncLoginStatus) {
        onStart()
        null
    }.invoke(this)
}
