/*
 * Map view that, when removed from its window, clears its overlays and disposes every subscription
 * collected in compositeDisposable, so markers and streams stop with the view.
 */
package com.velmeren.widget

import android.content.Context
import android.util.AttributeSet
import io.reactivex.disposables.CompositeDisposable
import app.log.Logger
import org.osmdroid.views.MapView

class CustomMapView(
    context: Context,
    attrs: AttributeSet?
) : MapView(
    context, attrs
) {
    val compositeDisposable = CompositeDisposable()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        overlays.clear()
        compositeDisposable.clear()
        Logger.debug("Cleared Markers")
    }
}
