package app.selection

import app.attraction4.RecyclerItemScrollState

/**
 * Exposes a scroll state, read-only through this interface.
 */
interface Provider {

  val scrollState: RecyclerItemScrollState
}
