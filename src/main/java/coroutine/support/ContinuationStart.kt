@file:OptIn(InternalCoroutinesApi::class)

package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation with [Unit] through its dispatcher, cancellably.
 * A failure while starting is passed to [completion] and rethrown.
 */
internal fun Continuation<Unit>.startCoroutineCancellable(
        completion: Continuation<*>
) = runSafely(completion) {
    // Resuming through intercepted() sends the first step to the dispatcher instead of running it
    // on the caller's thread. The cancellable resume skips it if the job is already cancelled.
    intercepted().resumeCancellableWith(Result.success(Unit))
}

/**
 * Creates a coroutine from [block] and starts it through its dispatcher, cancellably.
 * A failure while starting is passed to [completion] and rethrown.
 */
internal fun <T> startCoroutineFromLambda(
        block: suspend () -> T,
        completion: Continuation<T>
) = runSafely(completion) {
    // The coroutine is created without starting, so nothing in block runs before the dispatcher
    // schedules it.
    block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
}

/**
 * Creates a coroutine from [block] with [receiver] and starts it through its dispatcher, cancellably,
 * calling [onCancellation] if it is cancelled before it runs.
 * A failure while starting is passed to [completion] and rethrown.
 */
internal fun <R, T> startCoroutineCancellableWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
) = runSafely(completion) {
    block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
}

/**
 * Helper function to catch any exception from starting a coroutine.
 */
internal inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    // Only failures thrown while starting are caught. Failures after the first dispatch reach
    // completion by the normal path.
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Resumes this continuation with the exception, then rethrows it.
 */
private fun Continuation<*>.resumeWithException(exception: Throwable): Nothing {
    // completion is resumed before the throw, so whoever waits on it sees the failure even if the
    // caller swallows the rethrow.
    resumeWith(Result.failure(exception))
    throw exception
}
