package app.util2

import fg.IoScheduler
import io.reactivex.Single
import jf.MainThreadScheduler

/**
 * Work runs on the IO scheduler; results arrive on the main thread.
 */
fun <T> Single<T>.applyIoMainSchedulers(): Single<T> {
    return this.subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread())
}
