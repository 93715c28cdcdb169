/*
 * Coroutine that owns a producer's channel. A failure closes the channel with its cause, and
 * normal completion closes it with no cause.
 */
package channel

import eh.j0_2

import kotlin.coroutines.CoroutineContext

internal open class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : AbstractCoroutine<E>(parentContext, channel, true, true), ProducerScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun handleJobException(cause: Throwable, handled: Boolean) {
        if (!_channel.close(cause) && !handled) // report it when closing the channel did not take the exception
            j0_2.a(context, cause)
    }

    /**
     * The Unit result carries nothing, so the channel is closed without a cause.
     */
    override fun closeChannel(cause: Unit) {
        _channel.close()
    }
}
