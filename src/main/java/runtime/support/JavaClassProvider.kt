/*
 * Anything that can hand out the Java Class it stands for.
 */
package runtime.support

interface JavaClassProvider {
    fun getJavaClass(): Class<*>
}
