/*
 * Converts an RxJava Single into a suspending call that awaits it on the IO dispatcher and returns
 * a ResultWrapper.
 */
package app.redemption2

import io.reactivex.Single
import app.selection.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

suspend fun <T> asyncResult(single: Single<T>): ResultWrapper<T> {
    return ResultWrapper.safeCall { withContext(Dispatchers.IO) { single.await() } }
}
