package startup

/** A hook run once the preview screen is set up; null when nobody listens. */
object InitHolder {
    @JvmField
    var instance: (() -> Unit)? = null
}
