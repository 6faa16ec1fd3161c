package app.size

/** A target size in pixels for a decode; [ORIGINAL] keeps the source's own size. */
data class Size(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val ORIGINAL = Size(Int.MAX_VALUE, Int.MAX_VALUE)
    }
}
