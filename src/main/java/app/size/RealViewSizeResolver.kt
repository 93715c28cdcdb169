/*
 * Holds only a view and a padding flag; sizing comes from ViewSizeResolver's default methods.
 */
package app.size

import android.view.View

data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T>
