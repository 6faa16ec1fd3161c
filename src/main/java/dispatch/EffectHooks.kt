package dispatch

/** The effect hooks. */
object EffectHooks {
    /** Runs each effect at once, on the calling thread. */
    @JvmField
    val DEFAULT: EffectHook = EffectHook { it() }
}
