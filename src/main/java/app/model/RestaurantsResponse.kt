/*
 * Gson-mapped page of restaurant results, with next and previous page references and a total
 * count; results is nullable, so callers must handle its absence.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.velmeren.api.entities.response.Restaurant

data class RestaurantsResponse(
    @field:SerializedName("next")
    val next: String? = null,
    @field:SerializedName("previous")
    val previous: String? = null,
    @field:SerializedName("count")
    val count: Int = 0,
    @field:SerializedName("results")
    val results: List<Restaurant>?
)
