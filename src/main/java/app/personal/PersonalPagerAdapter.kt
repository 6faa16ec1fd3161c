package app.personal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The tab pages of a profile screen; no pages gives an empty pager. */
class PersonalPagerAdapter(activity: FragmentActivity, private val pages: List<Fragment>?) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages?.size ?: 0

    override fun createFragment(position: Int): Fragment = pages!![position]
}
