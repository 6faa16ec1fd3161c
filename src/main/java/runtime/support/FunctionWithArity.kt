/*
 * A function type that can report how many parameters it takes.
 */
package runtime.support

interface FunctionWithArity<out T> : Function<T> {
    fun getArity(): Int
}
