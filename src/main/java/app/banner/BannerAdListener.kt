package app.banner

import app.base.VisibilityCallback

/**
 * A banner container's visibility callback as the home screen writes it: the container reports
 * whether its scaled frame shows through onScaleVisibilityChanged.
 */
abstract class BannerAdListener(kind: Int) : VisibilityCallback(kind) {

    abstract fun onScaleVisibilityChanged(scaled: Boolean)

    override fun onVisibilityChanged(isVisible: Boolean) = onScaleVisibilityChanged(isVisible)
}
