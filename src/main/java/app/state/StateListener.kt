package app.state

import callback.AdCallback

/**
 * Banner-ad callback of a screen, by kind. Kind 12 (the dialog ad banner) shows or hides the
 * screen's ad area with the banner: [setScaleVisible] gets each visibility change.
 */
open class StateListener(val kind: Int) : AdCallback {
    override fun onVisibilityChanged(visible: Boolean) {
        setScaleVisible(visible)
    }

    open fun setScaleVisible(visible: Boolean) {
    }
}
