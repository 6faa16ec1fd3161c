/*
 * Wraps a Java Class as a JavaClassProvider; two references are equal, and hash alike, when they
 * wrap the same Class.
 */
package runtime.support

class ClassReference(private val jClass: Class<*>) : JavaClassProvider {
    override fun getJavaClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean =
            other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
            jClass.hashCode()

    override fun toString(): String =
            "$jClass (Kotlin reflection is not available)"
}
