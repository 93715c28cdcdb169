/*
 * A channel with no buffer, in which offering an element does not fail while the channel is open.
 * When the plain offer cannot hand the element over, the slow path queues it or reports closure.
 * On close, pending sends are either completed with the closed token or handed to the
 * undelivered-element handling.
 */
package channel

import java.util.ArrayList

import kotlinx.coroutines.internal.i0_2
import kotlinx.coroutines.internal.v_2

internal open class LinkedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    /**
     * These four flags together describe a buffer that is always empty and never full, so nothing
     * is ever stored in a buffer.
     */
    final override val isBufferAlwaysEmpty: Boolean get() = true
    final override val isBufferEmpty: Boolean get() = true
    final override val isBufferAlwaysFull: Boolean get() = false
    final override val isBufferFull: Boolean get() = false

    /**
     * Loops until it gets a final answer. OFFER_FAILED goes to offerSlowPath, where null counts as
     * success and a Closed token is returned; any other token triggers another attempt.
     */
    override fun offerInternal(element: E): Any {
        while (true) {
            val result = super.offerInternal(element)
            when {
                result === OFFER_SUCCESS -> return OFFER_SUCCESS
                result === OFFER_FAILED -> {
                    val token = offerSlowPath(element) ?: return OFFER_SUCCESS
                    if (token is Closed<*>) return token
                } // retry
                result is Closed<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

    override fun completeResumeSends(resumeList: Any?, closed: Closed<*>) {
        var exception: i0_2? = null
        // the list holds either nothing, a single send or an ArrayList of sends
        val sends: List<Any?> = when (resumeList) {
            null -> emptyList()
            is ArrayList<*> -> resumeList
            else -> listOf(resumeList)
        }
        // Walks the sends in reverse order. ElementHolder sends pass their element to
        // onUndeliveredElement through v_2.c; every other send gets completeResumeSend with the
        // closed token.
        for (item in sends.asReversed()) {
            val send = item as Send
            if (send is ElementHolder<*>) {
                @Suppress("UNCHECKED_CAST")
                exception = onUndeliveredElement?.let { v_2.c(it, send.element as E, exception) }
            } else {
                send.completeResumeSend(closed)
            }
        }
        // Each v_2.c call receives the previous exception value and its result replaces it. The
        // final value is thrown only after the loop has visited every send.
        exception?.let { throw it }
    }
}
