package app.downloads

import android.view.View
import android.widget.CompoundButton
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * Hears the history items' check boxes: the screen learns when an item of the shown page first gets
 * checked or none is left (onSelectionChanged), and its delete button shows how many are.
 */
class ItemListener(private val fragment: DownloadsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val tasks = fragment.currentFragment.adapter?.tasks
        val anyChecked = isChecked || tasks?.any { it.isChecked } == true
        val history = fragment.activity as? DownloadHistoryActivity
        // Told when the selection starts or ends (the delete bar shows or hides), not again as rows rebind their boxes.
        if (history == null || anyChecked != (history.binding.delOptionsBar.visibility == View.VISIBLE)) {
            fragment.onSelectionChanged?.invoke(anyChecked)
        }
        history?.updateSelectedCount(tasks?.count { it.isChecked } ?: 0)
    }
}
