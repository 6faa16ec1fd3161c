package app.downloads

import android.widget.CompoundButton

/**
 * Hears the history items' check boxes: after each change the screen learns whether any item of
 * the shown page is still checked (onSelectionChanged).
 */
class ItemListener(private val fragment: DownloadsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val tasks = fragment.currentFragment.adapter?.tasks
        val anyChecked = isChecked || tasks?.any { it.isChecked } == true
        fragment.onSelectionChanged?.invoke(anyChecked)
    }
}
