/*
 * Lets the user pick a sort order, by time or by size, and reports it to an ActivityHolder.
 * sortKey holds the pending choice. Tapping either item changes it and refreshes the selection
 * marks; confirm calls the matching listener method and dismisses; cancel dismisses without
 * reporting.
 */
package app.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.SortOptionsBindingBase
import app.click.ClickDebouncer.setDebouncedClick as setDebounceClick
import app.ext.dismissSafely
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity.ActivityHolder

class SortDialog(context: Context,@JvmField val listener: ActivityHolder,initChooseState: String) : BaseDialog(context, R.style.Kt2_Theme_Dialog) {

    private val binding = SortOptionsBindingBase.inflate(LayoutInflater.from(context))
    @JvmField
    var sortKey = initChooseState
    /**
     * Holds both items so that updateSortSelection can mark exactly one as selected, compared by
     * identity.
     */
    private val sortItems = arrayOf(binding.sortTimeItem,binding.sortSizeItem).toCollection(ArrayList())

    init {
        setContentView(binding.root)
        binding.sortTimeItem.binding.tvTitle.text = context.resources.getString(R.string.samrth_date_new)
        binding.sortSizeItem.binding.tvTitle.text = context.resources.getString(R.string.samrth_file_size)
    }

    /**
     * A sortKey other than the two known strings leaves every item's state unchanged.
     */
    fun updateSortSelection(){
        if (sortKey== "sort_by_time"){
            sortItems.forEach {
                it.setSelectStatus(it ==binding.sortTimeItem)
            }
        }else if (sortKey=="sort_by_size"){
            sortItems.forEach {
                it.setSelectStatus(it ==binding.sortSizeItem)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        window?.let {
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            // 80% of the screen width; for example, 1080 px gives 864.
            val width = (metrics.widthPixels * 0.8).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setLayout(width, height)
        }
        // The marks are refreshed from sortKey, and then click handlers are registered, on every
        // start.
        updateSortSelection()
        setDebounceClick(500, View.OnClickListener {
            sortKey= "sort_by_time"
            updateSortSelection()
        }, binding.sortTimeItem)
        setDebounceClick(500, View.OnClickListener {
            sortKey= "sort_by_size"
            updateSortSelection()
        }, binding.sortSizeItem)
        setDebounceClick(500, View.OnClickListener {
            // An unknown key calls neither method but still dismisses.
            when (sortKey) {
                "sort_by_time" -> listener.onTimeSort()
                "sort_by_size" -> listener.onSizeSort()
            }
            dismissSafely()
        }, binding.tvConfirm)
        setDebounceClick(500, View.OnClickListener {
            // sortKey keeps any value tapped before cancelling, so a later show of this same
            // instance starts from it.
            dismissSafely()
        }, binding.tvCancel)
    }
}
