package app.random

import java.io.Serializable

/**
 * Base class to generate random values.
 */
abstract class RandomSource {
    /**
     * Generates [bitCount] random bits and returns them as an integer value.
     * @return an integer with at least [bitCount] random bits.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Generates a random integer value.
     * @return an integer with all bits random.
     */
    abstract fun nextInt2(): Int

    /**
     * Generates a random long value.
     * @return an long with all bits random.
     */
    abstract fun nextRawLong(): Long

    /**
     * Generates a random long value in the range from [from] (inclusive) and up to [until] (exclusive).
     */
    open fun nextLong2(from: Long, until: Long): Long {
        RandomUtils.checkRange(from, until)

        val n = until - from
        if (n > 0) {
            // For n = 8, three random bits give 0..7 without rejection.
            return if (((-n) and n) == n) { // n is a power of 2
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                if (nLow != 0) {
                    val bits = RandomUtils.log2(nLow)
                    // n is below 2^32 here; the mask keeps the sign bit of an Int from making the
                    // offset negative.
                    from + (nextBits(bits).toLong() and 0xFFFF_FFFFL)
                } else if (nHigh != 1) {
                    val bits = RandomUtils.log2(nHigh)
                    // n is 2^(32+k); k random bits fill the high word and a full Int the low word.
                    from + ((nextBits(bits).toLong() shl 32) + (nextInt2().toLong() and 0xFFFF_FFFFL))
                } else {
                    // n is exactly 2^32, so one full Int read as unsigned covers the range.
                    from + (nextInt2().toLong() and 0xFFFF_FFFFL)
                }
            } else {
                var v: Long
                var bits: Long

                do {
                    // Shifting drops the sign bit, giving a uniform value in 0..Long.MAX_VALUE.
                    bits = nextRawLong().ushr(1)
                    v = bits % n
                } while (bits - v + (n - 1) < 0L)

                from + v
            }
        } else {
            // With from below until, n is non-positive only when until - from overflows. The range
            // then spans over half of all longs, so each draw succeeds with probability above one
            // half.
            var randomValue: Long

            do {
                randomValue = nextRawLong()
            } while (from > randomValue || until <= randomValue)

            return randomValue
        }
    }

    /**
     * Global default instance that delegates to the platform random source.
     */
    companion object Default : RandomSource(), Serializable {
        private val defaultRandom: RandomSource = PlatformRandomSourceFactory.create()

        /**
         * Every call goes to the platform instance, including the range method.
         */
        override fun nextBits(bitCount: Int) = defaultRandom.nextBits(bitCount)
        override fun nextInt2() = defaultRandom.nextInt2()
        override fun nextRawLong() = defaultRandom.nextRawLong()
        override fun nextLong2(from: Long, until: Long) = defaultRandom.nextLong2(from, until)
        /**
         * Serializes a marker whose readResolve returns Default, so deserializing never creates a
         * second instance.
         */
        private fun writeReplace(): Any = SerializedForm

        private object SerializedForm : Serializable {
            private const val serialVersionUID = 0L
            private fun readResolve(): Any = Default
        }

    }
}
