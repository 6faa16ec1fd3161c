package app.base

/** Told when the view it watches is shown or hidden; kind tells the watchers apart in the log. */
abstract class VisibilityCallback(val kind: Int) : callback.AdCallback {
    abstract override fun onVisibilityChanged(isVisible: Boolean)
}
