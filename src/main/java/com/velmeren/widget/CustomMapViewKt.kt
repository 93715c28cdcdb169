/*
 * Ties a subscription to the map view's window lifetime.
 */
package com.velmeren.widget

import io.reactivex.disposables.Disposable

fun CustomMapView.addDisposable(disposable: Disposable) {
    compositeDisposable.add(disposable)
}
