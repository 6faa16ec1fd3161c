/*
 * Models an ad's load lifecycle: idle, loading, success carrying an optional ad object, or error
 * with its cause.
 */
package ad.model

sealed class AdState<out R> {
    object Idle : AdState<Nothing>() {
        override fun toString(): String = "AdState(Idle)"
    }

    object Loading : AdState<Nothing>() {
        override fun toString(): String = "AdState(Loading)"
    }

    data class Success<T>(val adImpl: T?) : AdState<T>()

    data class Error(val cause: Throwable) : AdState<Nothing>()
}
