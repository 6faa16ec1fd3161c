package app.init

/** A hook run each time the preview is swiped to another item; null when nobody listens. */
object InitHolder {
    @JvmField
    var onPageSwitched: (() -> Unit)? = null
}
