/*
 * Backs JavaRandomBase with a Random read from a thread-local holder on every access.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : JavaRandomBase() {
    @JvmField
    val implStorage = RandomThreadLocal()

    override val random: Random
        get() = implStorage.get()
}
