package app.callbacks

/** Hooks around the preview: onSwipe runs when the user swipes to another link of a post. */
object PreviewCallbacks {
    @JvmField
    var onSwipe: (() -> Unit)? = null
}
