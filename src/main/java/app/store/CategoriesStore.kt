/*
 * Keeps an in-memory cache of category lists, keyed by service category. On a cache miss, each key
 * is fetched from its own API endpoint. Callers get a stream that asResource converts.
 */
package app.store

import app.data.asResource
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.velmeren.api.entities.response.Category
import com.velmeren.api.v2.CategoriesApi
import com.velmeren.core.v2.ServiceCategory
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class CategoriesStore(categoriesApi: CategoriesApi) {

  /**
   * Entries expire 15 minutes after their last access. A null results field is stored as an empty
   * list.
   */
  private val store = StoreBuilder.from(
    fetcher = Fetcher.of { categoryType: ServiceCategory ->
      when (categoryType) {
        // The when is the lambda's value, so it must be exhaustive. Adding a ServiceCategory value
        // therefore requires a new branch here.
        ServiceCategory.ALL -> categoriesApi.getCategories().results ?: emptyList()
        ServiceCategory.ATTRACTIONS -> categoriesApi.getAttractionsCategories().results ?: emptyList()
        ServiceCategory.RESTAURANTS -> categoriesApi.getRestaurantsCategories().results ?: emptyList()
      }
    }
  ).cachePolicy(
    MemoryPolicy
      .builder<ServiceCategory, List<Category>>()
      .setExpireAfterAccess(15.minutes)
      .build()
  ).build()

  /**
   * With refresh = false, a cached list is served when present, and the fetcher runs only on a
   * miss or after expiry.
   */
  fun observeCategories(categoryType: ServiceCategory) = store.stream(
    StoreRequest.cached(
      key = categoryType,
      refresh = false
    )
  ).asResource()
}
