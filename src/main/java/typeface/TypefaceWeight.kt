/*
 * Holds a font weight, ordered by its number, with shared normal and bold instances.
 */
package typeface

/** A font weight from 1 to 1000; 400 is normal, 700 bold. */
data class TypefaceWeight(val value: Int) : Comparable<TypefaceWeight> {
    init {
        // Out-of-range values such as 0 or 1001 throw IllegalArgumentException.
        require(value in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $value" }
    }

    override fun compareTo(other: TypefaceWeight): Int = value.compareTo(other.value)

    companion object {
        @JvmField
        val NORMAL = TypefaceWeight(400)

        @JvmField
        val BOLD = TypefaceWeight(700)
    }
}
