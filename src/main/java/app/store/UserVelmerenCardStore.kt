/*
 * Loads the user's card from the buy API on request, returning failures inside a ResultWrapper.
 */
package app.store

import app.card.KreditCard
import app.selection.ResultWrapper
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.velmeren.api.v2.buy.BuyApi

class UserVelmerenCardStore(buyApi: BuyApi) {

  private val store = StoreBuilder.from(
    fetcher = Fetcher.of { _: Unit ->
      buyApi.getVelmerenCard()
    }
  ).build()

  suspend fun fetchCard(): ResultWrapper<KreditCard> = ResultWrapper.safeCall {
    // fresh skips any stored value and always runs the fetcher. Unit is the only key.
    store.fresh(Unit)
  }
}
