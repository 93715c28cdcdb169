/*
 * Finds a view's size in pixels, waiting for layout when it is not yet known. resolve first tries
 * computeSize, which builds width then height from layout params, measured size and optional
 * padding. If either side is not positive, it registers a pre-draw listener and suspends until a
 * frame yields a size. The listener is removed on success or on cancellation.
 */
package app.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil.size.PixelSize
import coil.size.Size
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

interface ViewSizeResolver<out T : View> : SizeResolver {

    val view: T

    val subtractPadding: Boolean

    companion object FACTORY {

        fun <T : View> create(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> {
            return RealViewSizeResolver(view, subtractPadding)
        }
    }

    /**
     * Returns null when either side is unresolved, and skips the height when the width has already
     * failed.
     */
    private fun computeSize(): PixelSize? {
        val width = computeWidth()
        if (width <= 0) return null
        val height = computeHeight()
        if (height <= 0) return null
        return PixelSize(width, height)
    }

    private fun computeWidth(): Int {
        return computeDimension(
            view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, view.width,
            if (subtractPadding) view.paddingLeft + view.paddingRight else 0, true
        )
    }

    private fun computeHeight(): Int {
        return computeDimension(
            view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT, view.height,
            if (subtractPadding) view.paddingTop + view.paddingBottom else 0, false
        )
    }

    /**
     * Tries the layout-param size, then the measured size, then the display size for WRAP_CONTENT.
     * For example, a param of 200 with padding 16+16 gives 168, while MATCH_PARENT is negative and
     * falls through to the measured size.
     */
    private fun computeDimension(
        layoutParamSize: Int, viewSize: Int, paddingSize: Int, isHorizontal: Boolean
    ): Int {
        // User-specified size.
        val paramSize = layoutParamSize - paddingSize
        if (paramSize > 0) return paramSize
        // Fixed size.
        val viewFixedSize = viewSize - paddingSize
        if (viewFixedSize > 0) return viewFixedSize
        // Match screen.
        if (layoutParamSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // An unmeasured WRAP_CONTENT view falls back to the screen width or height, with no
            // padding subtracted.
            val displayMetrics = view.context.resources.displayMetrics
            return if (isHorizontal) displayMetrics.widthPixels else displayMetrics.heightPixels
        }
        // -1 marks the side as unknown, so computeSize returns null and resolve waits.
        return -1
    }

    /**
     * Wait until the view has been measured and a size is available, then resume.
     */
    override suspend fun resolve(): Size {
        // Try to get the size immediately without waiting for a layout.
        computeSize()?.let { return it }

        // Suspends until the pre-draw listener resumes it or the coroutine is cancelled.
        return suspendCancellableCoroutine { cont ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = computeSize()
                    if (size != null) {
                        removePreDrawListener(viewTreeObserver, this)

                        // Stops a second resume if onPreDraw runs again before removal takes
                        // effect, because resuming twice throws.
                        if (!isResumed) {
                            isResumed = true
                            cont.resume(size)
                        }
                    }

                    // Returning true lets the pending draw go ahead whether or not a size was
                    // found.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Detaches the listener if the caller is cancelled before a size appears.
            cont.invokeOnCancellation {
                removePreDrawListener(viewTreeObserver, preDrawListener)
            }
        }
    }

    // The captured observer may no longer be alive; fall back to the view's current one.
    private fun removePreDrawListener(
        viewTreeObserver: ViewTreeObserver,
        preDrawListener: ViewTreeObserver.OnPreDrawListener?
    ) {
        // Removing from a dead observer throws IllegalStateException.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

}
