package app.detail

import app.selection.Clearable
import app.visit.VisitDetailListener

/**
 * The attraction detail screen as its layout's listener and its app bar's handler: both the
 * action button (onActionClick) and the app bar (refresh) start the visit; navigateBack leaves the
 * screen and onRetry answers an error's retry.
 */
interface DetailNavigation : VisitDetailListener, Clearable {

    fun navigateBack()

    fun onRetry()

    override fun onActionClick() = refresh()
}
