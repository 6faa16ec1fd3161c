package saveable

/** The side effect that hands the newest saver, registry, key, value and inputs to a holder. */
class HolderUpdate(
    private val holder: SavedValueHolder<*>,
    private val saver: StateSaver,
    private val registry: StateRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<Any?>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (holder as SavedValueHolder<Any?>).update(saver, registry, key, value, inputs)
    }
}
