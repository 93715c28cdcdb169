/*
 * Main-thread coroutine dispatcher base that also schedules delayed work. invokeOnTimeout forwards
 * to Delay's default implementation, and being sealed limits where subclasses may be declared.
 */
package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, runnable: Runnable, context: CoroutineContext): DisposableHandle =
            super<Delay>.invokeOnTimeout(timeMillis, runnable, context)
}
