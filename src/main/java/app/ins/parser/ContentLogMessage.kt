/*
 * Formats a log line for a content string: type 0 labels a URL, 1 an owner id, and any other value
 * story content.
 */
package app.ins.parser

class ContentLogMessage(private val content: String, private val type: Int) : Function0<String> {
    override fun invoke(): String = when (type) {
        0 -> "parseAudio: url: $content"
        1 -> "InsTimeline:: getTimelineByUser: ownerId: $content"
        else -> "StoryLoginHelperTT:: reportStoryUrl2: content: $content"
    }
}
