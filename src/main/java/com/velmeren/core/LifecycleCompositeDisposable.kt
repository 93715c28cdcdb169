package com.velmeren.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kf.b_2
import kf.c_2

class LifecycleCompositeDisposable : LifecycleObserver {
    private val disposables = mutableMapOf<Lifecycle.Event, b_2>()

    // The disposable is disposed when the given lifecycle event occurs
    fun add(disposable: c_2, disposeEvent: Lifecycle.Event) {
        // Keeps one b_2 per event, created by the first add for that event.
        disposables.getOrPut(disposeEvent) { b_2() }
            .a(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY delivers every event. Only the bucket for that event is disposed, and events with
        // no bucket do nothing.
        disposables[event]?.d()
    }
}
