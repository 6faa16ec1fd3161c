package app.util.sync

/** The state of a lock: whether it is held. */
class LockState(@JvmField val locked: Boolean) {
    override fun toString(): String = "LockState[$locked]"
}
