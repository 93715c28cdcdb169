/*
 * Turns an SVG loaded by Glide into a map marker icon. The SVG is rendered to a bitmap, clipped to
 * a circle, composited onto a pin outline and set on the osmdroid Marker. Glide calls
 * onResourceReady, which waits for the map view's size before loadMarker runs the bitmap work on
 * the IO scheduler. The result then goes to updateMarker on the main thread. The subscription is
 * registered with the map through addDisposable, and updateMarker also zooms and recentres the map
 * on the marker.
 */
package app.mapmarker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.util2.pictureToBitmapSingle
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.SVG
import com.velmeren.R
import com.velmeren.widget.CustomMapView
import com.velmeren.widget.addDisposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import timber.log.Timber

/**
 * [On SVG loading complete] -> Render the SVG into a Bitmap -> Set onto Marker
 */
class MarkerTarget(private val marker: Marker, val map: CustomMapView) : CustomViewTarget<MapView, SVG>(map) {
    /**
     * Draws the marker image, clipped to a circle, onto the pin outline
     */
    private fun loadMarker(resource: SVG, width: Int, height: Int) {
        // Pin outline
        val pinSingle = Single.just(Unit)
            .map {
                // Runs on the IO scheduler, since subscribeOn applies to this whole upstream
                // chain.
                val pinOutlineResource = BitmapFactory.decodeResource(
                    map.context.resources,
                    R.drawable.ic_pin_outline
                )

                // Copied to a mutable ARGB_8888 bitmap because the decoded resource bitmap later
                // backs a Canvas that draws onto it.
                pinOutlineResource.copy(Bitmap.Config.ARGB_8888, true)
            }
            .map { pinOutline ->
                val pinSize = pinOutline.height * 0.8

                // Renders the SVG at 80% of the outline height, so a 100px outline gives an 80px
                // render, with toInt dropping any fraction. This yields a nested Single, which
                // flatMap unwraps later.
                resource.pictureToBitmapSingle(pinSize.toInt())
                    .map {
                        val pin = it
                        // Create a new blank bitmap of the same size as the svg
                        val pinPlaceholder = Bitmap.createBitmap(pin.width, pin.height, Bitmap.Config.ARGB_8888)
                        // The translation below applies to every later draw on this canvas, so the
                        // circle and the SVG both sit 6dp higher.
                        val pinPlaceholderCanvas = Canvas(pinPlaceholder)

                        // Move the canvas up slightly
                        pinPlaceholderCanvas.translate(
                            0f,
                            -TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                6f,
                                map.context.resources.displayMetrics
                            )
                        )

                        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
                        val rectSvg = Rect(0, 0, pin.width, pin.height)

                        // Draw a circle where the svg will go
                        paint.isAntiAlias = true
                        // Starts fully transparent so only the circle has alpha for the SRC_IN
                        // step below.
                        pinPlaceholderCanvas.drawARGB(0, 0, 0, 0)
                        // The radius is half of the outline width minus 16dp; a 120px-wide outline
                        // at density 2 gives (120 - 32) / 2 = 44px.
                        pinPlaceholderCanvas.drawCircle(
                            pin.width / 2f,
                            pin.height / 2f,
                            (pinOutline.width -
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        16f,
                                        map.context.resources.displayMetrics
                                    )) / 2f,
                            paint
                        )

                        // Draw the pin svg within the circle
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        // SRC_IN keeps SVG pixels only where the circle is opaque, clipping the
                        // image to a circle.
                        pinPlaceholderCanvas.drawBitmap(pin, rectSvg, rectSvg, paint)

                        // Draw pin (with circle) on the pin outline
                        val finalCanvas = Canvas(pinOutline)
                        val finalPaint = Paint(Paint.FILTER_BITMAP_FLAG)
                        finalPaint.isAntiAlias = true
                        // SRC_ATOP draws the clipped image only over pixels the outline already
                        // covers, so the outline's transparent areas stay clear.
                        finalPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

                        // Centres the placeholder on the outline; pin.width / 2 is integer
                        // division, so odd sizes round down.
                        finalCanvas.drawBitmap(
                            pinPlaceholder,
                            ((pinOutline.width / 2f) - pin.width / 2),
                            ((pinOutline.height / 2f) - pin.height / 2),
                            finalPaint
                        )

                        pinOutline
                    }
            }

        // flatMap unwraps the inner Single from the second map, so the finished outline bitmap
        // moves on as one value.
        pinSingle
            .flatMap { it }
            .map {
                BitmapDrawable(map.context.resources, it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { marker ->
                    // Replace the marker icon when done
                    map.also {
                        // Here marker is the finished BitmapDrawable from the chain, shadowing the
                        // Marker field.
                        updateMarker(marker)
                    }
                },
                {
                    // A failure anywhere in decoding, rendering or drawing is logged, and
                    // updateMarker is not called, so the icon stays as it was.
                    Timber.e(it)
                }
            )
            .let { map.addDisposable(it) }
    }

    /**
     * Updates the Marker and Map after loading the final Drawable
     */
    private fun updateMarker(drawable: Drawable) {
        marker.icon = drawable
        // Removing and then re-adding puts the marker last in the overlay list and makes sure it
        // is present.
        map.overlays.remove(marker)
        map.overlays.add(marker)
        // Zooms to level 17 and animates to the marker each time an icon finishes loading.
        map.controller.setZoom(17.0)
        map.controller.animateTo(marker.position)
    }

    /**
     * Callback from Glide once a resource has been loaded
     */
    override fun onResourceReady(resource: SVG, transition: Transition<in SVG>?) {
        // Wait until the view's size is known
        getSize { width, height ->
            loadMarker(resource, width, height)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceCleared(placeholder: Drawable?) {

    }
}
