package app.adapter2

import android.widget.CompoundButton
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

/**
 * The check box listener of one media row of the browser download list: it marks the item picked
 * or not, then posts the item's position so the dialog recounts the selection.
 */
class ListPlayerWrapper(
    private val data: BrowserMediaBean.MediaItemData,
    private val adapter: BrowserMediaAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        data.isSelect = isChecked
        adapter.positionLiveData.value = adapter.currentList.indexOf(data)
    }
}
