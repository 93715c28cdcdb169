/*
 * Keeps the one city list in a 15-minute in-memory cache and exposes it as a stream converted by
 * asResource.
 */
package app.store

import app.data.asResource
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.velmeren.api.entities.response.City
import com.velmeren.api.v2.CitiesApi
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class CitiesStore(citiesApi: CitiesApi) {

  /**
   * The fetcher ignores its key. The only caller always passes "cities", so the cache holds at
   * most one entry.
   */
  private val store = StoreBuilder.from(
    fetcher = Fetcher.of { _: String ->
      citiesApi.getCities().results ?: emptyList()
    }
  ).cachePolicy(
    MemoryPolicy
      .builder<String, List<City>>()
      .setExpireAfterAccess(15.minutes)
      .build()
  ).build()

  /**
   * A cached hit is reused without a network call, and reading it resets the expiry timer.
   */
  fun observeCities() = store.stream(
    StoreRequest.cached(
      key = "cities",
      refresh = false
    )
  ).asResource()

  companion object {

  }
}
