package app.selection

import app.attraction4.RecyclerItemScrollState

/**
 * Exposes a scroll state, if one was saved, read-only through this interface.
 */
interface Provider {

  val scrollState: RecyclerItemScrollState?
}
