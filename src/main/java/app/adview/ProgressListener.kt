package app.adview

import androidx.lifecycle.Observer
import app.preview.ParseHelper
import app.timeline.model.InsTimelineData

/**
 * Follows the timeline entries the repository hands out (TimelineRepository.observe) for one
 * preview page that is still parsing: when its own entry changes (marked in progress, filled or
 * failed), the page redraws its parse state. [kind] 2 is the preview page's listener.
 */
class ProgressListener(private val helper: ParseHelper, private val kind: Int) : Observer<InsTimelineData> {

    override fun onChanged(value: InsTimelineData) {
        if (value === helper.media) {
            helper.updateLikeState()
        }
    }
}
