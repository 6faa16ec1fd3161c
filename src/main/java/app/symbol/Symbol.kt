package app.symbol

/**
 * A unique marker value, compared by identity, printed as its name (such as PERMIT or NO_OWNER).
 * [kind] is the small tag the callers create each marker with.
 */
class Symbol(@JvmField val symbol: String, @JvmField val kind: Int = 0) {
    override fun toString(): String = "<$symbol>"
}
