package extras

/**
 * Modifiable copy of [Extras].
 */
open class ExtrasCopy constructor(
    initialExtras: Extras
) : Extras() {
    /**
     * The no-argument form starts from the shared empty extras.
     */
    constructor() : this(empty)

    init {
        map.putAll(initialExtras.map) // defensive copy
    }
}
