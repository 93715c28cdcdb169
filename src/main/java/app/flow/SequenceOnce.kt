/*
 * Sequence whose iterator can be taken once. Atomic getAndSet lets exactly one caller, across
 * threads, get it, and later calls throw.
 */
package app.flow

import java.util.concurrent.atomic.AtomicReference

class SequenceOnce<T>(sequence: Sequence<T>) : Sequence<T> {
    private val source = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val source = source.getAndSet(null)
            ?: error("This sequence can be consumed only once.")

        return source.iterator()
    }
}
