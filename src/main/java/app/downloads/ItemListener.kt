package app.downloads

import android.widget.CompoundButton
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * Hears the history items' check boxes: after each change the screen learns whether any item of
 * the shown page is still checked (onSelectionChanged), and its delete button shows how many are.
 */
class ItemListener(private val fragment: DownloadsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val tasks = fragment.currentFragment.adapter?.tasks
        val anyChecked = isChecked || tasks?.any { it.isChecked } == true
        fragment.onSelectionChanged?.invoke(anyChecked)
        (fragment.activity as? DownloadHistoryActivity)?.updateSelectedCount(tasks?.count { it.isChecked } ?: 0)
    }
}
