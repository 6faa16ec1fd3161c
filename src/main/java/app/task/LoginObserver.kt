package app.task

import account.db.UserAccount
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.suppliers.AccountManager

/**
 * Follows the signed-in account while [owner] lives: on each change it re-checks the login
 * state ([onCheckLogin]), reloads ([onReload]) and redraws ([onUpdateViews]), in that order.
 * It stops following when the owner is destroyed.
 */
class LoginObserver(
    owner: LifecycleOwner,
    private val onCheckLogin: () -> Unit,
    private val onReload: () -> Unit,
    private val onUpdateViews: () -> Unit,
) : Observer<UserAccount?>, DefaultLifecycleObserver {

    init {
        // A removed last account is published as null, so this observer takes null too.
        @Suppress("UNCHECKED_CAST")
        AccountManager.accountUpdates.observe(this as Observer<UserAccount>)
        owner.lifecycle.addObserver(this)
    }

    override fun onChanged(value: UserAccount?) {
        onCheckLogin()
        onReload()
        onUpdateViews()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        @Suppress("UNCHECKED_CAST")
        AccountManager.accountUpdates.removeObserver(this as Observer<UserAccount>)
    }
}
