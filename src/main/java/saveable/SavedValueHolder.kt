package saveable

/**
 * Holds a remembered value and keeps it registered with the [StateRegistry], so that the value is
 * saved under [key] through [saver].
 */
class SavedValueHolder<T>(
    private var saver: StateSaver,
    private var registry: StateRegistry?,
    private var key: String,
    var value: T,
    var inputs: Array<Any?>
) {
    private var entry: StateRegistry.Entry? = null

    init {
        register()
    }

    /** Takes the newest saver, registry, key, value and inputs, registering again if needed. */
    fun update(saver: StateSaver, registry: StateRegistry?, key: String, value: T, inputs: Array<Any?>) {
        var reregister = false
        if (this.registry !== registry) {
            this.registry = registry
            reregister = true
        }
        if (this.key != key) {
            this.key = key
            reregister = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs
        if (entry != null && reregister) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        val provider = { saver.save(value) }
        val saved = provider()
        require(saved == null || registry.canBeSaved(saved)) { app.common.AppUtils.cannotBeSavedMessage(saved) }
        entry = registry.registerProvider(key, provider)
    }

    /** Stops saving the value. */
    fun forget() {
        entry?.unregister()
        entry = null
    }
}
