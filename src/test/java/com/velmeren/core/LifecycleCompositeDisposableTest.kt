/*
 * Checks that LifecycleCompositeDisposable, registered as a lifecycle observer, disposes each
 * disposable when the event it was added for fires. Disposables tied to later events are left
 * alone, and new ones added after a resume are still tracked and disposed.
 */
package com.velmeren.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LifecycleCompositeDisposableTest {

    @Test
    fun disposesAtItsEventAndTakesNewOnesAfterward() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the registry's main-thread checks, so the test thread can drive
            // it directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val disposables = LifecycleCompositeDisposable()
        owner.registry.addObserver(disposables)
        // Moving to RESUMED dispatches the create, start and resume events in order.
        owner.registry.currentState = Lifecycle.State.RESUMED

        // As AbstractActivity binds its navigation subscription: to ON_PAUSE, again on each resume.
        val first = Disposables.empty()
        val untilDestroy = Disposables.empty()
        disposables.add(first, Lifecycle.Event.ON_PAUSE)
        disposables.add(untilDestroy, Lifecycle.Event.ON_DESTROY)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertTrue(first.isDisposed)
        assertFalse(untilDestroy.isDisposed)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val second = Disposables.empty()
        // Added after the first pause has fired, it must wait for the next pause.
        disposables.add(second, Lifecycle.Event.ON_PAUSE)
        assertFalse(second.isDisposed)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertTrue(second.isDisposed)
    }
}
