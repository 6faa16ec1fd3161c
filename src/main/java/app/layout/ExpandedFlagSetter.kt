package app.layout

import app.reports.WallpaperHelper

/** Sets the flag on a node right after [render] created it. */
object ExpandedFlagSetter : (WallpaperHelper) -> Unit {
    /**
     * Called through Updater.init, so it runs once per created node, not on recomposition.
     */
    override fun invoke(action: WallpaperHelper) {
        action.isExpanded = true
    }
}
