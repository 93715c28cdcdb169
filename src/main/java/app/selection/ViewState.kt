/*
 * Immutable view state, in which a network connection is assumed present by default.
 */
package app.selection

data class ViewState(val hasNetworkConnection: Boolean = true)
