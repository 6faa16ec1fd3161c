package app.maintabs

import account.db.UserAccount
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MainDrawerBindingBase
import app.core.suppliers.AccountManager
import app.home.nav.HomeFragment
import app.mainui.SimpleActionHandler
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * The home screen's tab pager: [homeTabs] puts the home tab into the binding's pager, and a change
 * of the current account refreshes it. [onEvent] is the handler the home screen gives for the
 * tabs' events. MainActivity removes [accountObserver] when it is destroyed.
 */
class TabController(
    @JvmField val activity: MainActivity,
    @JvmField val binding: MainDrawerBindingBase,
    @JvmField val onEvent: SimpleActionHandler,
) {
    /** The home tab: the one the activity already holds (after a restore), else a new one. */
    @JvmField
    val homeFragmentLazy: Lazy<HomeFragment> = lazy { activity.findTargetFragment() ?: HomeFragment() }

    /** [homeFragmentLazy], for callers that read it through a getter. */
    fun getHomeFragmentLazy(): Lazy<HomeFragment> = homeFragmentLazy

    @JvmField
    val homeTabs = HomeTabs(activity)

    @JvmField
    // A removed last account is published as null, so the observer takes null too.
    @Suppress("UNCHECKED_CAST")
    val accountObserver = Observer<UserAccount?> { homeTabs.refresh() } as Observer<UserAccount>

    init {
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = homeTabs
        AccountManager.accountUpdates.observe(accountObserver)
    }

    inner class HomeTabs(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 1

        override fun createFragment(position: Int): Fragment = homeFragmentLazy.value

        /** The home tab reloads what it shows, once it is attached. */
        fun refresh() {
            if (!homeFragmentLazy.isInitialized()) return
            val home = homeFragmentLazy.value
            if (home.isAdded) {
                home.refreshOnStart()
            }
        }
    }
}
