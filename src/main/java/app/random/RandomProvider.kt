/*
 * Defines a random source whose bounded nextInt draws uniformly from [from, 10000) using only
 * nextBits and nextInt. A shared default instance delegates to a platform source that is chosen
 * once, when the companion initializes.
 */
package app.random

import Wd.Sdk
import app.random.platform.SecureRandomSourceMaker
import java.io.Serializable

/**
 * Class for a pseudo-random numbers generation algorithm.
 */
public abstract class RandomProvider {
    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextInt(): Int

    /**
     * Returns a random value from [from] (inclusive) until 10000 (exclusive).
     */
    public open fun nextInt(from: Int): Int {
        val until = 10000
        if (from >= until) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        // until - from can overflow to a negative n when from is very negative. Such ranges fall
        // into plain rejection sampling over the full int range, while n == Int.MIN_VALUE is a
        // range of exactly 2^31 and is handled by the power-of-two branch.
        val n = until - from

        if (n <= 0 && n != Int.MIN_VALUE) {
            var rnd = nextInt()
            while (rnd !in from until until) {
                rnd = nextInt()
            }
            return rnd
        } else if (n and -n == n) {
            return from + nextBits(n.countTrailingZeroBits())
        } else {
            while (true) {
                // Dropping the sign bit gives 0..Int.MAX_VALUE. The check overflows negative only
                // for draws in the last, incomplete block of n values, and rejecting those keeps
                // every remainder equally likely.
                val bits = nextInt() ushr 1
                val value = bits % n

                if (bits - value + (n - 1) >= 0) {
                    return from + value
                }
            }
        }
    }

    public class SerializableRandom : RandomProvider(), Serializable {

        override fun nextBits(bitCount: Int): Int {
            return platformRandom.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return platformRandom.nextInt()
        }

        // Always fails.
        override fun nextInt(from: Int): Int {
            throw NullPointerException()
        }
    }


    public companion object {
        @JvmField
        val defaultRandom = SerializableRandom()

        @JvmField
        val platformRandom: JavaRandomBase

        init {
            val sdk = Sdk.Version.sdk
            // An sdk below 34 selects ThreadLocalRandomSource, while a null sdk or 34 and above
            // selects SecureRandomSourceMaker.
            platformRandom = if (sdk != null && sdk < 34) ThreadLocalRandomSource() else SecureRandomSourceMaker()
        }
    }
}
