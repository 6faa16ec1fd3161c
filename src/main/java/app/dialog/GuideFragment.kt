/*
 * Full-screen guide dialog with a tab row above a ViewPager2, kept in step both ways: picking a
 * tab moves the pager through GuideTabSelectedListener, and a swipe selects the tab through
 * GuidePageChangeCallback. In both directions selectTab restyles the titles. setupViews runs once
 * the binding exists. It logs the show event and fills two labels, the second holding tappable
 * terms and privacy links. It then builds one tab per title, attaches the pager adapter and wires
 * the close, open and divider listeners. Titles and pages come from lazily built lists.
 */
package app.dialog

import app.callbacks.DispatchClickListener
import app.callbacks.SelectionClickListener
import app.callbacks.ViewClickListener
import Dc.DeferredThunk
import app.parse2.TaggedSupplier
import app.ui.callbacks.ActionDispatcher
import android.content.Context
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import app.binding.SingleTextBaseBinding
import app.binding.TabbedPagerBindingBase
import selnevia.instagram.video.downloader.photo.R
import app.util.ScreenMetrics
import p4.ViewClickBinder
import pd.ViewAnimUtil
import app.dialog2.BaseSizedDialogFragment
import events.EventBus as LogDispatcher
import app.core.EventTracker as Analytics
import app.core.ViewUtils2

class GuideFragment(mContext: Context) : BaseSizedDialogFragment<TabbedPagerBindingBase>() {

    @Suppress("UNCHECKED_CAST")
    val tabTitleId by lazy()
    {
        TaggedSupplier(mContext, 13).invoke() as ArrayList<String>
    }

    @Suppress("UNCHECKED_CAST")
    private val fragments: List<Fragment> by lazy {
        // Built once, so the adapter returns the same Fragment instances and the same count on
        // every call.
        DeferredThunk(16).invoke() as List<Fragment>
    }

    /** The pages, as the next-page click reads their count. */
    @JvmField
    val pages: Lazy<List<Fragment>> = lazy { fragments }

    /** Closes the guide (its close, next-on-last-page and app buttons call this). */
    fun close() {
        dismissSafely()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabbedPagerBindingBase {
        return TabbedPagerBindingBase.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override val cancelableOnTouchOutside: Boolean
        get() = false

    override val width: Int
        get() = ScreenMetrics.screenWidth

    /**
     * Full physical display height from getRealSize, which includes system bar areas; MATCH_PARENT
     * when no WindowManager is returned.
     */
    override val height: Int
        get() = (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
            ?.let {
                Point().apply {
                    it.defaultDisplay.getRealSize(this)
                }.y
            } ?: ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        Analytics.logEvent("guide_dialog_show", bundleOf("type" to "A"))

        ViewAnimUtil.setVisible(binding.llTitleBar, false)

        binding.labelOne.text = ViewUtils2.getFormattedString(context, R.string.sc_b, ViewUtils2.getStringSafe(context, R.string.sc_v))

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.guide_status_bar)
            .init()

        val s1 = ViewUtils2.getStringSafe(context, R.string.sc_Aa)
        val s2 = ViewUtils2.getStringSafe(context, R.string.sc_Aa1)
        val ss = ViewUtils2.getFormattedString(context, R.string.sc_S_B, s1, s2)
        val ssb = SpannableStringBuilder(ss)
        // Each span covers the first occurrence of its link text in the formatted sentence, e.g.
        // s1 found at 10 with length 12 spans 10 until 22.
        val p1 = ss.indexOf(s1)
        val p2 = ss.indexOf(s2)
        ssb.setSpan(TermsOfUseSpan(this), p1, p1 + s1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(PrivacyPolicySpan(this), p2, p2 + s2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.labelTwo.text = ssb
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.labelTwo.movementMethod = LinkMovementMethod.getInstance()

        // One tab per title, each with a custom view from SingleTextBaseBinding; selectTab later
        // finds that text by R.id.mTv.
        tabTitleId.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                customView = SingleTextBaseBinding.inflate(
                    LayoutInflater.from(binding.tabLayout.context)
                ).apply {
                    textView.text = it
                }.root
            })
        }
        binding.tabLayout.addOnTabSelectedListener(GuideTabSelectedListener(this))
        // Styles the first title as selected before any page change has fired.
        selectTab(0)

        // The adapter is attached only while the fragment has an activity; otherwise the pager
        // stays empty.
        activity?.let { activity ->
            binding.pager.apply {
                // Keeps one page on each side of the current one created.
                this.offscreenPageLimit = 1
                this.registerOnPageChangeCallback(GuidePageChangeCallback(this@GuideFragment))
            }.adapter = GuidePagerAdapter(activity)
        }

        ViewClickBinder.bind(binding.ivClose, ActionDispatcher(this, 9))
        binding.btnOpenIns.setOnClickListener(ViewClickListener(this, 7))
        binding.btnOpenFb.setOnClickListener(SelectionClickListener(this, 6))
        binding.flDivider.setOnClickListener(DispatchClickListener(this, 10))
    }

    /**
     * Logs the choice, then marks only the title at index as selected and clears the others; an
     * index past the last tab leaves none selected.
     */
    fun selectTab(index: Int) {
        LogDispatcher.log(SelectTabLogMessage(index, this))
        (0 until binding.tabLayout.tabCount)
            .forEach { i ->
                val tab = binding.tabLayout.getTabAt(i)
                tab?.customView?.let { view ->
                    view.findViewById<TextView>(R.id.mTv)?.let { tvTitle ->
                        ViewAnimUtil.setSelected(tvTitle, i == index)
                    }
                }
            }
    }

    /**
     * Serves pages from the shared fragments list under the activity's fragment manager and
     * lifecycle.
     */
    inner class GuidePagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
