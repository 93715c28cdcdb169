/*
 * Loads a small SVG pin through Glide with the app's Glide module installed, decoding it to an
 * SVG, to a PictureDrawable, and into a MarkerTarget that paints it onto an osmdroid map marker.
 * Glide finishes on the main looper, so each wait idles that looper while it polls.
 */
package com.velmeren.core.glide

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import android.view.ViewGroup
import app.mapmarker.MarkerTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.caverock.androidsvg.SVG
import com.velmeren.widget.CustomMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own startup out of these tests, while Glide still installs
 * the app module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlideModuleTest {

    /**
     * A 40 by 52 document; the sizes asserted below come from its width and height attributes.
     */
    private val pin = """<svg xmlns="http://www.w3.org/2000/svg" width="40" height="52" viewBox="0 0 40 52">
        <path d="M20 0C9 0 0 9 0 20c0 15 20 32 20 32s20-17 20-32C40 9 31 0 20 0z" fill="#e53935"/></svg>""".toByteArray()

    /** Glide finishes on the main looper, which the test thread must run. */
    private fun <T> FutureTarget<T>.await(): T {
        val end = System.currentTimeMillis() + 30_000
        // Polls until the request is done or 30 seconds pass; get() then returns the result or
        // throws the request's failure.
        while (!isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return get()
    }

    @Test
    fun mapPinSvgLoadsThroughTheAppModule() {
        val requests = Glide.with(RuntimeEnvironment.getApplication())
        // Glide.with returns the request-manager type the app module installs, which this check
        // confirms.
        assertTrue(requests is AppRequestManager)

        val svg = requests.`as`(SVG::class.java).load(pin).submit().await()
        assertEquals(40f, svg.documentWidth, 0f)
        assertEquals(52f, svg.documentHeight, 0f)

        val drawable = requests.`as`(PictureDrawable::class.java).load(pin).submit().await()
        // The drawable keeps the document's width of 40 as its intrinsic width.
        assertEquals(40, drawable.intrinsicWidth)
    }

    @Test
    fun mapPinIsDrawnOntoTheMarker() {
        val context = RuntimeEnvironment.getApplication()
        val map = CustomMapView(context, null).apply { layoutParams = ViewGroup.LayoutParams(400, 400) }
        val marker = Marker(map).apply { position = GeoPoint(51.5, -0.12) }
        // The marker's icon before loading, kept so the wait can see when the target replaces it.
        val before = marker.icon

        Glide.with(context).`as`(SVG::class.java).load(pin).into(MarkerTarget(marker, map))
        val end = System.currentTimeMillis() + 30_000
        // Compared by identity, so any new icon ends the wait.
        while (marker.icon === before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        val icon = marker.icon as BitmapDrawable
        assertEquals(48, icon.bitmap.width) // drawn on the pin outline (ic_pin_outline, 48 x 64)
        // The marker ends up as the map's last overlay.
        assertSame(marker, map.overlays.last())
        // The map is left at zoom 17 after the pin is drawn.
        assertEquals(17.0, map.zoomLevelDouble, 0.0)
    }
}
