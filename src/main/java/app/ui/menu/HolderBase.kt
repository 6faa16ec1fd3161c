package app.ui.menu

/** Told of a tap on an entry of the drawer menu. */
interface HolderBase {
    fun onMenuItemClick(item: MenuItem2)

    /** The menu adapter's name for the same call. */
    fun onItemClick(item: MenuItem2) = onMenuItemClick(item)
}
