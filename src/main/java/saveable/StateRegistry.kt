package saveable

/**
 * Holds values restored from saved state, by key, and asks registered providers for the values to
 * save.
 */
interface StateRegistry {
    /** The restored value under [key], removed so that it is handed out once; null if none. */
    fun consumeRestored(key: String): Any?

    /** Registers [provider] to give the value saved under [key]; the result unregisters it. */
    fun registerProvider(key: String, provider: () -> Any?): Entry

    /** Whether [value] can be stored by this registry. */
    fun canBeSaved(value: Any): Boolean

    fun interface Entry {
        fun unregister()
    }
}
