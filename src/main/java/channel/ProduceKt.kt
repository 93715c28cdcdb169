/*
 * Builders that create a channel, start a producer coroutine over it and return that coroutine as
 * the receiving side. The short overload fixes SUSPEND on overflow, the DEFAULT start and no
 * completion handler.
 */
package channel

import eh.CoroutineScope
import eh.g0_2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart

/**
 * Starts a coroutine that sends elements into a new channel and returns that channel.
 */
public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = g0_2.c(this, context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) coroutine.invokeOnCompletion(onCompletion)
    // The coroutine is passed as the receiver, so block's sends go through the ProducerScope that
    // the coroutine implements.
    coroutine.start(start, coroutine, block) // use the specified start strategy
    // The coroutine itself is returned as the ReceiveChannel, so consumers read from the object
    // that also owns the producer's lifecycle.
    return coroutine
}

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produce(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block)
