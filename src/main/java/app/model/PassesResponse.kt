/*
 * Holds one page of passes; next, previous and results are nullable, so callers must check them
 * before use.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PassesResponse(
    @SerializedName("next") var next: String?,
    @SerializedName("previous") var previous: String?,
    @SerializedName("count") var count: Int,
    @SerializedName("results") var results: List<Pass>?
)
