package app.ids

/** A value the account SDK asks for when it needs it, such as the client id (may suspend). */
fun interface SuspendFunctionWithoutParam<T> {
    suspend operator fun invoke(): T
}
