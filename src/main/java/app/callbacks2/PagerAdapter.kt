/*
 * Supplies a fixed two-page inner pager for one user: page 0 is a PersonalPageHolder list and page
 * 1 a PagerViewHolder of highlight tabs. Each created holder is kept in firstPageHolder or
 * tabHolder so outer code can reach the live pages, and binding pushes the shared item into
 * whichever holder it receives. The callbacks from the constructor pass straight through to the
 * holders, with the resume check wrapped in a new lambda each time.
 */
package app.callbacks2

import app.action.TouchListener
import app.parse2.TaggedSupplier
import app.binding.AbstractListScreenBinding
import app.binding.AbstractTabPagerBinding
import com.blankj.utilcode.util.SizeUtils as ResUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity
import app.timeline.model.InsUpUser

class PagerAdapter(
    private val activity: PersonalActivity,
    private val checkChooseIntercept: () -> Boolean,
    private val chooseChangedListener: TouchListener,
    private val isInResume: () -> Boolean,
    private val onSelectionChanged: (() -> Unit)?,
    private val onUpdated: (() -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The user both pages show; onBindViewHolder reads it, so it must be set before pages bind.
     */
    var item: InsUpUser? = null
    var firstPageHolder: PersonalPageHolder? = null
    var tabHolder: PagerViewHolder? = null

    /**
     * [isInResume] as the Java callbacks ask it, naming the page (0 the first page, 1 the tabs);
     * the answer is the screen's, the same for both.
     */
    @JvmField
    val resumeChecker: (Int) -> Boolean = { isInResume() }

    override fun getItemCount() = 2

    /**
     * View type 1 for position 0 and 2 for position 1; onCreateViewHolder picks the holder class
     * by this number.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PersonalPageHolder)?.setUserPage(item)
        (holder as? PagerViewHolder)?.setItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val firstPageHolderValue =
                    PersonalPageHolder(activity, AbstractListScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            { isInResume() }, checkChooseIntercept, chooseChangedListener, onUpdated)
            firstPageHolderValue.binding.root.setPadding(0, ResUtils.dp2px(16.0f), 0, 0)

            // Only the latest holder of each kind is kept; a second creation replaces the earlier
            // reference.
            firstPageHolder = firstPageHolderValue
            return firstPageHolderValue
        } else {
            val tabHolderValue =
                    PagerViewHolder(activity, AbstractTabPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            { isInResume() }, checkChooseIntercept, chooseChangedListener, onSelectionChanged, onUpdated)
            tabHolder = tabHolderValue
            return tabHolderValue
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
