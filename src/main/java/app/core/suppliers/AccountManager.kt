/*
 * Keeps the saved accounts in memory alongside their rows in UserAccountStore, tracks the selected
 * one and publishes changes through accountUpdates. A cookie string becomes an account once its
 * ds_user_id and sessionid values are read from it. Switching persists the isSelected flags, can
 * wipe WebView cookies and storage and re-sync the new account's cookie, and renames the save
 * folder. Missing profile details are then fetched on a background coroutine that posts to an
 * Instagram GraphQL endpoint and waits up to ten seconds. That coroutine writes to the same
 * account objects and store that the calling thread uses.
 */
package app.core.suppliers

import account.db.UserAccount
import account.db.UserAccountStore
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.synerix.android.ump.ins.data.InsUserProfile
import cookies.CookieSync
import core.CookieRemovalCallback
import app.core.EventTracker
import app.core.ObservableValue
import app.core.WebViewUtils
import app.downloads.ConnectionState
import ump.parse.HttpRequestHelper
import app.ins.parser.InsUserInfoCallback
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.app.App
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import events.EventBus
import login.LoginStateHolder
import okhttp3.FormBody
import okhttp3.Request
import app.media2.SaveDirectory
import notices.showToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

object AccountManager {
    /** The lazy behind [accountDao], as Java callers read it (a static field). */
    @JvmField val accountDaoLazy: Lazy<UserAccountStore> = lazy { UserAccountStore() }
    val accountDao: UserAccountStore by accountDaoLazy
    /**
     * Receives the current account, possibly null, after removals, switches and profile fetches;
     * after a fetch it gets the current account, not necessarily the fetched one.
     */
    val accountUpdates = ObservableValue<UserAccount>()
    var currentAccount: UserAccount? = null
    /**
     * Set by init to a non-null list of non-deleted accounts; addAccount inserts new ones at the
     * front.
     */
    var accounts: ArrayList<UserAccount>? = null

    init {
        // The saved accounts are read back when the manager is first used (nothing else loads
        // them): the rows not removed, newest first, and the selected one is current again.
        accounts = accountDao.getAccounts().filterTo(ArrayList()) { !it.isDelete }
        currentAccount = accounts?.firstOrNull { it.isSelected }
        updateStorageFolder()
    }

    fun updateStorageFolder() {
        // For example folderName "abc" gives "A_INSD_abc"; with no current account the default
        // folder name is used.
        SaveDirectory.folderName = currentAccount?.let { "A_INSD_${it.folderName}" } ?: "Insta_Downloader"
    }

    fun removeAccount(account: UserAccount) {
        // Removing the current account first switches to another one, or to none, clearing cookies
        // in both cases.
        if (account == currentAccount) {
            EventBus.logEvent { "SoldeDex: removeAccount: curAccount: deleted" }
            accounts?.let { list ->
                if (list.size > 1) {
                    // With list [a, b, c] and current b (index 1), c is chosen; with current c
                    // (index 2) it wraps to a; an index of -1 is treated as 0, so the second entry
                    // is chosen.
                    val index = if (currentAccount == null) 0 else list.indexOf(currentAccount)
                    var newIndex = if (index < 0) 0 else index
                    newIndex = if (newIndex + 1 < list.size) newIndex + 1 else 0
                    switchAccount(list[newIndex], true)
                } else {
                    switchAccount(null, true)
                }
            }
        }
        accounts?.remove(account)
        // isDelete is set before the store call, so a row the store keeps is skipped by the filter
        // in init.
        account.isDelete = true
        accountDao.removeAccount(account)
        // Published even when the removed account was not the current one.
        accountUpdates.value = currentAccount
    }

    fun switchAccount(account: UserAccount?, clearCookie: Boolean) {
        EventBus.logEvent { "SoldeDex: switchAccount: $account" }
        // The previous account is saved with isSelected false before the new one is saved as
        // selected, so init later finds the new one.
        currentAccount?.let {
            it.isSelected = false
            accountDao.addAccount(it)
        }
        currentAccount = account
        if (account != null) {
            account.isSelected = true
            accountDao.addAccount(account)
        }
        if (clearCookie) {
            // Every WebView cookie and all web storage are wiped, then only the new account's
            // cookie is restored; a failure while wiping is printed and the sync still runs.
            try {
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().removeSessionCookies(CookieRemovalCallback())
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                WebStorage.getInstance().deleteAllData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            account?.cookie?.let { cookie ->
                CookieSync.sync(cookie)
            }
        }
        updateStorageFolder()
        // Login state is read back from the WebView after any cookie change rather than inferred
        // from account.
        LoginStateHolder.getInstance().isLoggedIn.value = WebViewUtils.isLoggedIn()
        accountUpdates.value = account
    }

    /**
     * Returns false when the cookie lacks a ds_user_id value or a non-empty sessionid, and true
     * once an account was updated or created.
     */
    fun addAccount(cookie: String, showSuccessToast: Boolean): Boolean {
        EventBus.logEvent { "addAccount" }
        val userId = try {
            if (cookie.isNotEmpty()) {
                // The greedy leading .* makes find() take the last ds_user_id, e.g.
                // "ds_user_id=123; sessionid=abc" gives "123"; an empty value gives an empty
                // userId, which passes the null check.
                val matcher = Pattern.compile(".*ds_user_id=([^;]*)").matcher(cookie)
                if (matcher.find() && matcher.groupCount() >= 1) {
                    matcher.group(1)
                } else null
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (userId != null && cookie.isNotEmpty()) {
            // matches() must fit the whole string, and since . skips line breaks, a cookie with a
            // newline fails here.
            val matcher = Pattern.compile(".*sessionid=([^;]*).*").matcher(cookie)
            if (!matcher.matches() || matcher.group(1).isNullOrEmpty()) {
                return false
            }
            // Looks up by userId only; the first match in list order wins.
            val existingAccount = accounts?.let {
                val iterator = it.iterator()
                var existing: UserAccount? = null
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.userId == userId) {
                        existing = next
                        break
                    }
                }
                existing
            }
            if (existingAccount != null) {
                // An existing account keeps its other fields and only takes the new cookie before
                // being saved and switched to without clearing cookies.
                existingAccount.cookie = cookie
                if (existingAccount == currentAccount) {
                    accountUpdates.value = existingAccount
                }
                EventBus.logEvent { "addAccount: $existingAccount" }
                updateStorageFolder()
                accountDao.addAccount(existingAccount)
                if (showSuccessToast) {
                    App.instance?.let { showToast(it, R.string.lv_toast_connected) }
                }
                switchAccount(existingAccount, false)
                fetchProfileIfNeeded(existingAccount)
            } else {
                val newAccount = UserAccount(
                    userId,
                    null,
                    null,
                    null,
                    cookie,
                    "Ins$userId",
                    System.currentTimeMillis(),
                    isSelected = false,
                    isDelete = false
                )
                // The account being replaced is the current one or else the list's first, captured
                // before the new account goes to index 0.
                val oldAccount = currentAccount ?: accounts?.getOrNull(0)
                accounts?.add(0, newAccount)
                accountDao.addAccount(newAccount)
                // While the app is in the foreground, adding a new user removes that previous
                // account, so the list does not grow; otherwise accounts accumulate.
                if (ConnectionState.foreground && oldAccount != null) {
                    accounts?.remove(oldAccount)
                    oldAccount.isDelete = true
                    accountDao.removeAccount(oldAccount)
                }
                switchAccount(newAccount, false)
                fetchProfileIfNeeded(newAccount)
            }
            return true
        }
        return false
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun fetchProfileIfNeeded(user: UserAccount) {
        val sessionToken = user.userProfileUrl
        // The fetch runs only when userProfileUrl or userName is null or empty and the account has
        // a cookie.
        if (sessionToken.isNullOrEmpty() || user.userName.isNullOrEmpty()) {
            user.cookie?.let { cookie ->
                GlobalScope.launch(Dispatchers.IO) {
                    EventTracker.logEvent("account_info_parse_start", null)
                    val userAgent = WebViewUtils.androidUserAgent
                    val formBody = FormBody.Builder().build()
                    val requestBuilder = Request.Builder()
                    requestBuilder.header("authority", "www.instagram.com")
                    requestBuilder.header("cookie", cookie)
                    requestBuilder.header("user-agent", userAgent)
                    requestBuilder.header("origin", "www.instagram.com")
                    requestBuilder.header("referer", "www.instagram.com")
                    requestBuilder.header("sec-fetch-site", "same-origin")
                    requestBuilder.header("x-ig-app-id", "YOUR_IG_APP_ID")
                    requestBuilder.url("https://www.instagram.com/api/graphql/")
                    requestBuilder.post(formBody)
                    val request = requestBuilder.build()
                    // The latch turns OkHttp's asynchronous enqueue into a blocking wait;
                    // InsUserInfoCallback is handed the latch and the ref to fill.
                    val countDownLatch = CountDownLatch(1)
                    val userProfile = Ref.ObjectRef<InsUserProfile?>()
                    HttpRequestHelper.client.newCall(request)
                        .enqueue(InsUserInfoCallback(userProfile, countDownLatch))
                    try {
                        // await's boolean result is ignored: after ten seconds the code continues
                        // with whatever the ref holds, possibly null.
                        countDownLatch.await(10L, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                        EventBus.logEvent { "InsUserProfile.launch: await error" }
                    }
                    // With no profile, the fields stay as they were, but the account is still
                    // saved and published below.
                    userProfile.element?.let { profile ->
                        user.userName = profile.userName
                        user.userProfileUrl = profile.profilePicUrl
                        user.fullName = profile.fullName
                        profile.userName?.let {
                            var folderName = it
                            // Folder names are cut to 18 characters, e.g. a 25-character user name
                            // keeps its first 18.
                            if (folderName.length > 18) {
                                folderName = it.substring(0, 18)
                            }
                            user.folderName = folderName
                        }
                    }
                    val username = user.userName
                    if (username != null && username.isNotEmpty()) {
                        EventTracker.logEvent("account_info_parse_success", null)
                    }
                    EventBus.logEvent { "addAccount: $user" }
                    updateStorageFolder()
                    accountDao.addAccount(user)
                    // Publishes currentAccount, which may differ from user if the account was
                    // switched meanwhile.
                    accountUpdates.value = currentAccount
                }
            }
        }
    }
}
