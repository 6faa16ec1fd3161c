package callbacks

import ac.TabSelectedAdapter
import com.google.android.material.tabs.TabLayout
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

/** The wallpaper screen's tabs: picking one previews that item. */
class TabSelectedListener(private val activity: SetPhotoWallpaperActivity) : TabSelectedAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        activity.updateSelectedTab(tab)
    }
}
