package dispatch

import saveable.RegistryLocal

/**
 * What a composable function sees of the composition it runs in: its key, the values it
 * remembered, the provided locals, change checks and side effects to run after the pass.
 */
interface ComposeDriver {
    /** The hash of the current position's compound key. */
    fun keyHash(): Int

    /** The value of [local] provided at this position. */
    fun consume(local: RegistryLocal<*>): Any?

    /** The next remembered value, or [Markers.EMPTY] on the first pass. */
    fun rememberedValue(): Any?

    fun updateRememberedValue(value: Any?)

    /** Whether [value] differs from the one compared at this position in the last pass. */
    fun changed(value: Any?): Boolean

    fun changedText(value: String?): Boolean

    /** Runs [effect] once the current pass has been applied. */
    fun recordSideEffect(effect: () -> Unit)

    object Markers {
        /** The remembered value of a slot that holds none yet. */
        @JvmField
        val EMPTY: Any = object : Any() {
            override fun toString(): String = "Empty"
        }
    }
}
