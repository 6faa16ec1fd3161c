package app.random

import java.util.Random

/**
 * Subclasses supply only the generator; bit and int draws always come from it.
 */
abstract class JavaRandomBase : RandomProvider() {
    abstract val random: Random

    // Takes the upper bitCount bits of a random int; yields 0 when bitCount is 0.
    final override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))

    final override fun nextInt(): Int = random.nextInt()
}
