package app.ui.callbacks2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.TabPagerPanelBinding
import com.google.android.material.tabs.TabLayout
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import app.adapter2.FeedAdapter
import app.callbacks2.ActionLambda

/**
 * The "recommended posts" panel of the main screen: one tab per recommended user (avatar and
 * name) over a pager of their posts. MainActivity fills [items] and [recommendAdapter]; the close
 * icon calls [closeListener], the header's batch action opens the current user's profile.
 */
class RecommendPostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @JvmField
    val binding: TabPagerPanelBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tab_pager_panel, this, true)

    @JvmField
    var activity: MainActivity? = null

    /** The recommended users, in tab and page order. */
    @JvmField
    var items: ArrayList<*>? = null

    @JvmField
    var recommendAdapter: FeedAdapter? = null

    /** [recommendAdapter] through a getter, for Java callers that read it that way. */
    fun getRecommendAdapter(): FeedAdapter? = recommendAdapter

    @JvmField
    var closeListener: (() -> Unit)? = null

    init {
        binding.iconView.setOnClickListener { closeListener?.invoke() }
        // The batch action opens the current tab's user's profile, to pick posts there.
        binding.container.setOnClickListener { ActionLambda(this, 6).invoke(null) }
    }

    /** Selects [tab] and shows its page (without animation); a null tab does nothing. */
    fun selectTab(tab: TabLayout.Tab?) {
        if (tab == null) return
        if (!tab.isSelected) {
            tab.select()
        }
        binding.pager.setCurrentItem(tab.position, false)
    }
}
