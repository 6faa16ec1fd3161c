/*
 * Tracks page changes in the preview pager. Every selection stores the index in the presenter and
 * notifies the activity. Only a selection that follows a drag also runs the presenter's page
 * handling, logs a swipe event tagged with fromTag, and calls the swipe callback.
 */
package app.preview

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.actions.DefaultValueSupplier
import app.callbacks.PreviewCallbacks
import app.core.EventTracker
import events.EventBus

class PreviewPageListener(val controller: ZenroToPresenter) : ViewPager2.OnPageChangeCallback() {
    var swiped = false

    override fun onPageScrollStateChanged(state: Int) {
        // Only a user drag counts, so the flag is set before a user swipe selects a page.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            swiped = true
        }
    }

    override fun onPageSelected(position: Int) {
        controller.currentIndex = position
        if (controller.activity != null) {
            controller.activity!!.onPageChanged(false)
        }

        if (swiped) {
            // The flag is cleared first, so a later programmatic selection is not counted as a
            // swipe. For example, dragging to page 3 logs once, and a following setCurrentItem(4)
            // logs nothing.
            swiped = false
            controller.onPageSelected(position)
            val mBundle = Bundle()
            mBundle.putString("type", controller.fromTag)
            EventTracker.logEvent("preview_swipe_left_right", mBundle)

            val action = PreviewCallbacks.onSwipe
            if (action != null) {
                action.invoke()
            }
            EventBus.dispatcher.post(DefaultValueSupplier(11))
        }
    }
}
