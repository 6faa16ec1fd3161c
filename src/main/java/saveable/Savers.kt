package saveable

/** The built-in savers. */
object Savers {
    /** Keeps the value as it is; for values the registry can store directly. */
    @JvmField
    val AUTO: StateSaver = StateSaver({ it }, { it })
}
