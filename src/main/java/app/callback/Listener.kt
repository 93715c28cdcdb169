/*
 * Callback contract with show, hide and refresh hooks for an implementer.
 */
package app.callback

interface Listener {
	fun onShow()
	fun onHide()
	fun onRefresh()
}
