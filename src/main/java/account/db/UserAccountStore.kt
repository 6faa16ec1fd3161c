package account.db

import app.factory.ServiceFactory

/**
 * The DAO of user_account (UserAccountDaoImpl). `UserAccountStore()` opens the account database
 * once (ServiceFactory case 8 builds it with its migration) and hands out its DAO.
 */
interface UserAccountStore {

    /** Inserts the account, replacing a stored row with the same userId. */
    fun addAccount(userAccount: UserAccount)

    /** Writes the account back; AccountManager marks it isDelete first, so the row is kept soft-deleted. */
    fun removeAccount(userAccount: UserAccount)

    /** Every stored row, newest addTime first. */
    fun getAccounts(): ArrayList<UserAccount>

    companion object {
        operator fun invoke(): UserAccountStore = ServiceFactory(8).invoke() as UserAccountStore
    }
}
