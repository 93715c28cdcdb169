/*
 * Rx helpers: the three applySchedulers variants run subscription work on the provider's io
 * scheduler and deliver results on its main-thread one, while handleErrors adds a side effect on
 * failure.
 */
package app.extensions

import app.base2.BaseViewModel
import app.schedulers.SchedulersProvider
import app.selection.ErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun Completable.applySchedulersCompletable(schedulersProvider: SchedulersProvider): Completable {
    return subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
}

fun <T> Observable<T>.applySchedulersObservable(schedulersProvider: SchedulersProvider): Observable<T> {
    return subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
}

fun <T> Single<T>.applySchedulersSingle(schedulersProvider: SchedulersProvider): Single<T> {
    return subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
}

/**
 * When the handler judges the error to be a connection error, the view-model logs out; doOnError
 * only observes, so the error still reaches downstream subscribers.
 */
fun <T> Single<T>.handleErrors(baseViewModel: BaseViewModel<*>, errorHandler: ErrorHandler): Single<T> {
    return doOnError { error: Throwable ->
        if (errorHandler.isConnectionError(error)) {
            baseViewModel.logout()
        }
    }
}
