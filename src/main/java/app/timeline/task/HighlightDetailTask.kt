package app.timeline.task

import android.os.Handler
import android.os.Looper
import app.callbacks2.LoadCallbackLambda
import app.parse.StoryHighLightData
import app.timeline.model.InsTimelineHighlight
import app.timeline.model.InsUpUser

/**
 * Takes the reels HighlightDetailLoader parsed for [highlight] and has a HighlightBuilder turn their
 * items into the highlight's entries, on the main thread, since [callback] redraws the page.
 */
class HighlightDetailTask(
    private val highlight: InsTimelineHighlight,
    private val user: InsUpUser,
    private val callback: LoadCallbackLambda,
) : (List<StoryHighLightData>) -> Unit {
    override fun invoke(data: List<StoryHighLightData>) {
        val nodes = data.flatMap { it.nodes }
        Handler(Looper.getMainLooper()).post { HighlightBuilder(nodes, highlight, user, callback).invoke() }
    }
}
