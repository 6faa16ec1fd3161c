package app.core.suppliers

import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    private fun cookie(id: String) = "ds_user_id=$id; sessionid=$id%3As; csrftoken=t"

    /** Logins add accounts (the newest is current); removing the current one switches to the next with its cookie; a cookie without a session adds nothing. */
    @Test
    fun accountsAreAddedSwitchedAndRemoved() {
        // Accounts other tests of this run logged in are removed first.
        AccountManager.accounts!!.toList().forEach { AccountManager.removeAccount(it) }
        assertFalse(AccountManager.addAccount("ds_user_id=1; csrftoken=t", false))
        assertFalse(AccountManager.addAccount("", false))
        assertTrue(AccountManager.addAccount(cookie("101"), false))
        assertTrue(AccountManager.addAccount(cookie("202"), false))
        assertEquals("202", AccountManager.currentAccount!!.userId)
        assertEquals(listOf("202", "101"), AccountManager.accounts!!.map { it.userId })
        assertEquals(listOf("202"), AccountManager.accountDao.getAccounts().filter { it.isSelected }.map { it.userId })

        AccountManager.removeAccount(AccountManager.currentAccount!!)
        assertEquals("101", AccountManager.currentAccount!!.userId)
        assertTrue(CookieManager.getInstance().getCookie("https://www.instagram.com/").contains("ds_user_id=101"))
        assertTrue(AccountManager.accountDao.getAccounts().single { it.userId == "202" }.isDelete)

        AccountManager.removeAccount(AccountManager.currentAccount!!)
        assertNull(AccountManager.currentAccount)
        assertTrue(AccountManager.accounts!!.isEmpty())
    }

    /** A login cookie whose session entry comes last (no semicolon after it) adds the account. */
    @Test
    fun sessionCookieLastInTheHeaderAddsTheAccount() {
        AccountManager.accounts!!.toList().forEach { AccountManager.removeAccount(it) }
        assertTrue(AccountManager.addAccount("ds_user_id=303; csrftoken=t; sessionid=303%3As", false))
        assertEquals("303", AccountManager.currentAccount!!.userId)
    }
}
