/*
 * Declares the receiving side of a channel: iteration, a non-suspending poll, a suspending receive
 * that wraps its value in ChannelResult, a select clause for receiving, and cancellation with an
 * optional cause.
 */
package channel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1

/**
 * Receiving side of a channel.
 */
public interface ReceiveChannel<out E> {
    public operator fun iterator(): ChannelIterator<E>

    public fun poll(): Any?

    public suspend fun receive(): ChannelResult<E>

    public val onReceiveOrNull: SelectClause1<ChannelResult<E>>

    public fun cancel(cause: CancellationException? = null)
}
