package channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Scope for the [produce] coroutine builder.
 */
public interface ProducerScope<in E> : CoroutineScope, SendChannel<E>
