package saveable

/** A value provided down the UI tree, looked up by this key. */
class RegistryLocal<T> private constructor(val name: String) {
    override fun toString(): String = "RegistryLocal($name)"

    companion object {
        /** The [StateRegistry] in effect, or null where none is provided. */
        @JvmField
        val CURRENT: RegistryLocal<StateRegistry?> = RegistryLocal("SaveableStateRegistry")
    }
}
