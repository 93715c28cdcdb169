/*
 * One page of cities from Gson: page references, a total count, and a result list that may be
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.velmeren.api.entities.response.City

data class CitiesResponse(
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("count")
    var count: Int,
    @SerializedName("results")
    var results: List<City>?
)
