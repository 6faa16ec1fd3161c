/*
 * Lists question-and-answer entries with a section title, a question title and up to eight option
 * lines, hiding any line without text. Bound holders are tracked in a set from bind until recycle
 * so a click listener can reach them, and a row shows the selected state only when its item equals
 * selectedBean. Each holder wires its own title click once, at creation.
 */
package app.adapter2

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemQaBinding
import app.downloads2.ItemClickListener
import events.EventBus
import app.ui.postselect.AnswerStateEvent
import app.click.ClickDebouncer.setOnDebouncedClick
import app.view.toVisibility
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.data.QABean
import selnevia.instagram.video.downloader.photo.view.activity.QAActivity

class QaAdapter(val activity: QAActivity) :
    ListAdapter<QABean, QaAdapter.QaViewHolder>(QaDiffCallback()) {
    /**
     * A set, so rebinding the same holder does not add it twice; onViewRecycled removes it.
     */
    private val holders = hashSetOf<QaViewHolder>()

    /** The bound holders (holders), as the click listener reads them. */
    @JvmField
    val boundHolders: HashSet<QaViewHolder> = holders

    @JvmField
    var selectedBean: QABean? = null

    class QaDiffCallback : DiffUtil.ItemCallback<QABean>() {
        /**
         * Rows are matched by key, then rebound only when the beans are not equal.
         */
        override fun areItemsTheSame(oldItem: QABean, newItem: QABean): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: QABean, newItem: QABean): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: QaViewHolder, position: Int) {
        holders.add(holder)
        val item = getItem(position)
        holder.bean = item
        val b = holder.binding
        //調整一下 qa type title 的距離
        val layoutParams = b.tvType.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
            ?.let { it as ViewGroup.MarginLayoutParams }
        b.tvType.apply {
            layoutParams?.apply {
                // Top margin is 2dp for the first row and 28dp for the rest, rounded to pixels; at
                // density 3 that is 6px and 84px. Skipped when the params are not margin params.
                setMargins(
                    leftMargin, (((if (position == 0) 2 else 28) *
                                activity.resources.displayMetrics.density) + 0.5f).toInt(),
                    rightMargin, bottomMargin
                )
                b.tvType.layoutParams = this
            }
            bindText(item.qaTitle)
        }
        b.tvTitle.bindText(item.titleStr)
        val content = item.contentList
        // Options past the eighth are not shown; a missing index yields null and hides that line.
        b.tvOption1.bindText(content?.getOrNull(0), true)
        b.tvOption2.bindText(content?.getOrNull(1), true)
        b.tvOption3.bindText(content?.getOrNull(2), true)
        b.tvOption4.bindText(content?.getOrNull(3), true)
        b.tvOption5.bindText(content?.getOrNull(4), true)
        b.tvOption6.bindText(content?.getOrNull(5), true)
        b.tvOption7.bindText(content?.getOrNull(6), true)
        b.tvOption8.bindText(content?.getOrNull(7), true)
        //根據選中狀態調整臨時狀態
        holder.setAnswerSelected(item == selectedBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QaViewHolder {
        return QaViewHolder(
            ItemQaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onViewRecycled(holder: QaViewHolder) {
        super.onViewRecycled(holder)
        holders.remove(holder)
    }

    inner class QaViewHolder(val binding: ItemQaBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var bean: QABean? = null

        init {
            // Registered once per holder rather than on each bind, on the title area, with a 500
            // ms debounce.
            setOnDebouncedClick(500, ItemClickListener(this, this@QaAdapter, 1), binding.clTitle)
        }

        /**
         * Besides the dispatched event, selection shows the divider and switches the icon between
         * its up and down images.
         */
        fun setAnswerSelected(selected: Boolean) {
            EventBus.dispatcher.dispatch(AnswerStateEvent(selected, 2))
            binding.divider.visibility = selected.toVisibility()
            binding.icon.setImageResource(if (selected) R.drawable.iq_qa_up else R.drawable.iq_qa_down)
        }
    }

    companion object {

        /**
         * Null or empty text hides the view without clearing its old text; scrollable text gets a
         * link movement method so links in it can be clicked.
         */
        fun TextView.bindText(text: CharSequence?, scrollable: Boolean = false) {
            if (!text.isNullOrEmpty()) {
                visibility = View.VISIBLE
                setText(text)
                if (scrollable) {
                    movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                visibility = View.GONE
            }
        }
    }
}
