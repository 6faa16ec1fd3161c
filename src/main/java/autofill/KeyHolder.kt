/*
 * A private marker type whose instances all compare equal to each other and share one hash code.
 */
package autofill

private class KeyHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyHolder) return false
        if (javaClass != other.javaClass) return false
        if (javaClass != other.javaClass) return false

        return javaClass == other.javaClass
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
