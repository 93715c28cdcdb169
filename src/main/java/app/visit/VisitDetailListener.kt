package app.visit

/**
 * Receives the visit detail screen's action button clicks.
 */
interface VisitDetailListener {
    fun onActionClick()
}
