package callbacks

/**
 * A hook the screens set for "something new to show" moments (an interstitial about to be asked
 * for while connected, a new download seen on the history page); null when nobody listens.
 */
object CallbackHolder {
    @JvmField
    var callback: (() -> Any?)? = null
}
