package app.ui.observers

/**
 * Log line of a family ad's visibility update.
 */
class FamilyVisibilityEvent(private val needAvailable: Boolean, private val isShowAd: Boolean) : () -> Any? {
    override fun invoke(): Any? = "FamilyCustom: updateVisibility needAvailable=$needAvailable, isShowingAd=$isShowAd"
}
