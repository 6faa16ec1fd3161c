package selnevia.instagram.video.downloader.photo.main

import account.db.UserAccount
import app.binding.MainDrawerBindingBase
import app.core.suppliers.AccountManager
import app.dispatch5.WelfareDialog
import promo.dialog.DialogCallbacks

/*
 * The names the home screen reads in the form it uses them, each pointing at the member that
 * holds it.
 */

/** The remote config of the universal dialog. */
internal val DialogCallbacks.remoteConfigInfo: String?
    get() = getRemoteConfigInfo()

/** The user's id that the universal dialog's showUserIds are matched against. */
internal val DialogCallbacks.userUniqueId: String
    get() = getUserUniqueId()

/** The theme of the universal dialog. */
internal val DialogCallbacks.dialogStyleResId: Int
    get() = getDialogStyleResId()

/** Whether the welfare dialog has been shown (set when it is created). */
internal val WelfareDialog.Companion.observable
    get() = dialogShown

/** The account the user is signed in with, null when none is. */
internal val AccountManager.userAccount: UserAccount?
    get() = currentAccount

/** Switching when the session was found gone: the cookies are cleared as on a logout. */
internal fun AccountManager.switchAccount(account: UserAccount?) = switchAccount(account, true)

/** The remote home banner for [key], shown on the home screen when its config allows it. */
internal fun HomeNotification.Companion.showNotification(
    homeActivity: MainActivity, key: String, mainDrawerBinding: MainDrawerBindingBase
): Boolean = HomeNotification.HomeNotificationHelper.showNotification(homeActivity, key, mainDrawerBinding)
