package app.dispatch

/**
 * Log line or end action of the preview layouts; kind 19: the horizontal layout takes a player
 * control view; kind 21: the wallpaper tip's animation of a layout ended.
 */
class DispatchLambda(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        19 -> "bindPlayer horizontal layout: controlView: $target"
        21 -> "updateTips: wallpaper tip animation ended: ${target?.hashCode()}"
        else -> "DispatchLambda($kind): $target"
    }
}
