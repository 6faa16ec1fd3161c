package app.events

/** Log line of a player state change; kind 2: the preview page's player. */
class RecommendEvent(private val state: Int, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        2 -> "PreviewAdapter onPlaybackStateChanged: playbackState=$state"
        else -> "RecommendEvent: $state"
    }
}
