/*
 * On each page change of the pager, posts a message to the event bus and has the activity update
 * which tabs are visible.
 */
package app.task

import androidx.viewpager2.widget.ViewPager2
import events.EventBus
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

class PersonalPageChangeListener(
    private val activity: PersonalActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        EventBus.instance.post { "onPageSelected: $position" }
        activity.updateTabVisibility()
    }
}
