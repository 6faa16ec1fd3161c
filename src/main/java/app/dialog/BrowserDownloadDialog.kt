package app.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BrowserMediaAdapter
import app.callbacks.DispatchClickListener
import app.callbacks.SelectionClickListener
import app.callbacks.ViewClickListener
import app.click.ClickDebouncer
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

/**
 * The media the browser found on a page, in a grid to pick from: select all, download the picked
 * items, or close. The title counts the picked items; download is enabled only with at least one.
 */
class BrowserDownloadDialog(activity: Activity, @JvmField var mediaBean: BrowserMediaBean?) :
    BaseDialog(activity, R.style.CommonDialogTheme) {

    @JvmField
    var adapter: BrowserMediaAdapter? = null

    /** True while every item that can still be downloaded is picked. */
    @JvmField
    var allSelected: Boolean = false

    private val selectionObserver = Observer<Int> {
        updateSelectedCount(adapter?.selectedCount ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_browser_download)
        val mediaAdapter = BrowserMediaAdapter()
        mediaAdapter.selectedMedia = mediaBean
        adapter = mediaAdapter
        findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = mediaAdapter
        }
        mediaAdapter.submitList(mediaBean?.mediaItemList)
        ClickDebouncer.setDebouncedClick(500, SelectionClickListener(this, 8), findViewById<TextView>(R.id.tvSelectAll)!!)
        ClickDebouncer.setDebouncedClick(500, DispatchClickListener(this, 12), findViewById<TextView>(R.id.tvDownload)!!)
        ClickDebouncer.setDebouncedClick(500, ViewClickListener(this, 8), findViewById<View>(R.id.ivClose)!!)
        updateSelectedCount(mediaAdapter.selectedCount)
    }

    override fun onStart() {
        super.onStart()
        adapter?.positionLiveData?.observeForever(selectionObserver)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStop() {
        adapter?.positionLiveData?.removeObserver(selectionObserver)
        super.onStop()
    }

    /** Shows the picked count and whether all are picked; download needs at least one. */
    fun updateSelectedCount(count: Int) {
        val total = adapter?.mediaItems?.size ?: 0
        allSelected = total > 0 && count >= total
        findViewById<TextView>(R.id.tvTitle)?.text =
            context.getString(R.string.browser_download_selected_count, count)
        findViewById<TextView>(R.id.tvSelectAll)?.setText(
            if (allSelected) R.string.browser_download_cancel_all else R.string.browser_download_select_all
        )
        findViewById<TextView>(R.id.tvDownload)?.apply {
            isEnabled = count > 0
            alpha = if (count > 0) 1f else 0.5f
        }
    }

    /** Plays the video of the item at index in the device's video player. */
    fun onVideoClicked(index: Int) {
        val url = adapter?.currentList?.getOrNull(index)?.videoUrl ?: return
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        runCatching { context.startActivity(intent) }
    }

    companion object {
        @JvmField
        val defaultValue: Int = 0

        @JvmField
        val INITIAL_STATE: Int = 0
    }
}
