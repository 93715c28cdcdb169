package paging

import com.google.gson.annotations.SerializedName

/**
 * One page of a paged list, as the backend sends it.
 */
data class RedemptionsResponse<T>(
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("results")
    val results: List<T> = emptyList(),
)
