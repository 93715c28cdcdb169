/*
 * Gson maps one page of an attraction listing into this class: neighbouring page references, a
 * total count, and the results.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.velmeren.api.entities.response.Attraction

data class AttractionsResponse(
    @SerializedName("next")
    val next: String?=null,
    @SerializedName("previous")
    val previous: String?=null,
    @SerializedName("count")
    val count: Int=0,
    @SerializedName("results")
    val results: List<Attraction>?
)
