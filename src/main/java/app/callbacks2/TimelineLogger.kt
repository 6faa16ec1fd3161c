package app.callbacks2

import app.timeline.model.InsTimeline

/** The debug line of a feed page scrolled down, naming its timeline. [kind] is the index its caller passes. */
class TimelineLogger(private val timeline: InsTimeline?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onScrolled: timeline: $timeline"
}
