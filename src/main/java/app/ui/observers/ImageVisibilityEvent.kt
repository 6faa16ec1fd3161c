package app.ui.observers

/**
 * Log line of an image family ad's visibility update.
 */
class ImageVisibilityEvent(private val needAvailable: Boolean, private val isShowAd: Boolean) : () -> Any? {
    override fun invoke(): Any? = "FamilyCustomImage: updateVisibility needAvailable=$needAvailable, isShowingAd=$isShowAd"
}
