package app.request

import com.velmeren.api.entities.response.AttractionCategoryType

/**
 * What ContentService asks the attractions endpoint for.
 */
object AttractionRequests {

    /**
     * A search: the first page of up to [limit] attractions of one type.
     */
    data class Query(
        val limit: Int = 30,
        val featured: Boolean? = null,
        val search: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val category: AttractionCategoryType,
    )

    /**
     * One page of the attractions of one type, in a city or near a place.
     */
    data class Request(
        val page: Int,
        val latitude: Double?,
        val longitude: Double?,
        val cityId: String?,
        val type: AttractionCategoryType,
    )
}
