package app.viewmodel.base

/**
 * View state that tracks whether a network connection is available.
 */
data class ViewState(
  val hasNetworkConnection: Boolean = true
)
