/*
 * Every instance equals every other, hashes to 0 and prints as "0.0..0.0".
 */
package ranges

class EmptyFloatRange() {
    constructor(ignored: Int) : this()

    override fun equals(other: Any?): Boolean = other is EmptyFloatRange
    override fun hashCode(): Int = 0
    override fun toString(): String = "0.0..0.0"
}
