package app.account

import account.db.UserAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.suppliers.AccountManager

/**
 * The signed-in account as lifecycle-aware live data, for pages that follow login changes while
 * they live. It mirrors [AccountManager.accountUpdates]: each account change is posted here.
 */
object LoginStateManager {
    private val account = MutableLiveData<UserAccount?>()

    val loginLiveData: LiveData<UserAccount?> = account

    init {
        // A removed last account is published as null (logged out).
        @Suppress("UNCHECKED_CAST")
        AccountManager.accountUpdates.observe(Observer<UserAccount?> { account.value = it } as Observer<UserAccount>)
    }
}
