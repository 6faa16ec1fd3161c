package text

/** Checks of number radixes. */
object RadixUtils {
    /** Returns [radix] if it lies in 2..36, the radixes Integer.toString accepts, else throws. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }
}
