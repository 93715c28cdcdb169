package channel

import eh.CoroutineScope

/**
 * Scope for the [produce] coroutine builder.
 */
public interface ProducerScope<in E> : CoroutineScope, SendChannel<E>
