package dispatch

/** Runs side effects recorded during a pass. */
fun interface EffectHook {
    fun run(effect: () -> Unit)
}
