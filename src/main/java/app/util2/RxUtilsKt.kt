package app.util2

import io.reactivex.schedulers.Schedulers as IoScheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadScheduler

/**
 * Work runs on the IO scheduler; results arrive on the main thread.
 */
fun <T> Single<T>.applyIoMainSchedulers(): Single<T> {
    return this.subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread())
}
