package saveable

/**
 * Turns a value into something a [StateRegistry] can keep (save) and back (restore).
 */
open class StateSaver(
    @JvmField val save: (Any?) -> Any?,
    @JvmField val restore: (Any) -> Any?
)
