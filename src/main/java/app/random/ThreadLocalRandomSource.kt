package app.random

import java.util.Random

/**
 * A version of [RandomSource] that generates random numbers in a thread-local manner.
 */
class ThreadLocalRandomSource : AbstractRandomSource() {
    private val implStorage = RandomStorage()

    override val random: Random
        get() {
            val o = implStorage.get()
            return o
        }
}
