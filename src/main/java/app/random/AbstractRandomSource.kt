/*
 * Backs RandomSource with the java.util.Random a subclass supplies, reading random on every call.
 */
package app.random

import java.util.Random

abstract class AbstractRandomSource : RandomSource() {
    abstract val random: Random

    override fun nextBits(bitCount: Int): Int = RandomUtils.takeBits(random.nextInt(), bitCount)

    override fun nextInt2(): Int = random.nextInt()

    override fun nextRawLong(): Long = random.nextLong()
}
