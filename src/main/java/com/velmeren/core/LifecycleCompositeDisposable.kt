package com.velmeren.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LifecycleCompositeDisposable : LifecycleObserver {
    private val disposables = mutableMapOf<Lifecycle.Event, CompositeDisposable>()

    // The disposable is disposed when the given lifecycle event occurs
    fun add(disposable: Disposable, disposeEvent: Lifecycle.Event) {
        // Keeps one CompositeDisposable per event, created by the first add for that event.
        disposables.getOrPut(disposeEvent) { CompositeDisposable() }
            .add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY delivers every event. Only the bucket for that event is disposed, and events with
        // no bucket do nothing. clear() leaves the bucket open for the next add (AbstractActivity
        // adds to its ON_PAUSE bucket again on each resume).
        disposables[event]?.clear()
    }
}
