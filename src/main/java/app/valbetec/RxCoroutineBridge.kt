/*
 * Lets coroutines wait on RxJava Completable and Single sources. Each await subscribes once and
 * resumes the suspended caller with completion, a value or the error. Each await also ties
 * disposal of the Rx subscription to cancellation of the coroutine. The object offers both awaits
 * as plain functions.
 */
package app.valbetec

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until this [CompletableSource] completes or fails.
 * */
suspend fun CompletableSource.awaitCompletable() = suspendCancellableCoroutine<Unit> { continuation ->
  subscribe(object : CompletableObserver {
    override fun onComplete() {
      continuation.resume(Unit)
    }

    override fun onError(throwable: Throwable) {
      continuation.resumeWithException(throwable)
    }

    override fun onSubscribe(rxDisposable: Disposable) {
      // Registering disposal at subscribe time means that cancelling the waiting coroutine
      // disposes the upstream work instead of leaving it running.
      continuation.disposeOnCancel(rxDisposable)
    }
  })
}

/**
 * Suspends until this [SingleSource] emits its value or fails.
 * */
suspend fun <T : Any> SingleSource<T>.awaitSingle(): T = suspendCancellableCoroutine { continuation ->
  subscribe(object : SingleObserver<T> {
    // T is bounded by Any because the result is never null, as RxJava forbids null values.
    override fun onSuccess(result: T) {
      continuation.resume(result)
    }

    override fun onSubscribe(rxDisposable: Disposable) {
      continuation.disposeOnCancel(rxDisposable)
    }

    override fun onError(throwable: Throwable) {
      continuation.resumeWithException(throwable)
    }
  })
}

/**
 * The handler runs only when the continuation is cancelled, not when it resumes normally.
 */
fun CancellableContinuation<*>.disposeOnCancel(rxDisposable: Disposable) = invokeOnCancellation { rxDisposable.dispose() }

/**
 * The two awaits above, for callers that name them through this object.
 */
object RxCoroutineBridge {
  suspend fun <T : Any> awaitSingle(source: SingleSource<T>): T = source.awaitSingle()

  suspend fun awaitCompletable(source: CompletableSource) = source.awaitCompletable()
}
